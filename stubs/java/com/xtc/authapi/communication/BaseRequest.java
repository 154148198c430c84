// Stand-in for the watch maker's sign-in SDK (com.xtc.authapi): base of the requests an app sends.
package com.xtc.authapi.communication;

import android.os.Bundle;

public abstract class BaseRequest {
    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt(SendAuth.KEY_TYPE, getType());
        bundle.putString(SendAuth.KEY_TRANSACTION, transaction);
    }
}
