// Stand-in for the watch maker's sign-in SDK (com.xtc.authapi): base of the answers delivered back
// to the app; errorCode "000001" means success.
package com.xtc.authapi.communication;

import android.os.Bundle;

public abstract class BaseResponse {
    private String errorCode;
    private String errorMsg;
    public String transaction;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt(SendAuth.KEY_TYPE, getType());
        bundle.putString(SendAuth.KEY_ERROR_CODE, errorCode);
        bundle.putString(SendAuth.KEY_ERROR_MSG, errorMsg);
        bundle.putString(SendAuth.KEY_TRANSACTION, transaction);
    }

    public void fromBundle(Bundle bundle) {
        errorCode = bundle.getString(SendAuth.KEY_ERROR_CODE);
        errorMsg = bundle.getString(SendAuth.KEY_ERROR_MSG);
        transaction = bundle.getString(SendAuth.KEY_TRANSACTION);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{errorCode=" + errorCode + ", errorMsg=" + errorMsg + "}";
    }
}
