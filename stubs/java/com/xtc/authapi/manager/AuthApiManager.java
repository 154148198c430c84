// Stand-in for the watch maker's sign-in SDK (com.xtc.authapi). There is no watch account app
// here, so sendRequestToXTC authorises at once: it answers an auth request with errorCode
// "000001" and a one-time code, delivered to the calling activity as a new intent (the way the
// maker's app returns), where handleIntent turns it back into a SendAuth.Resp.
package com.xtc.authapi.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.xtc.authapi.communication.BaseRequest;
import com.xtc.authapi.communication.BaseResponse;
import com.xtc.authapi.communication.SendAuth;
import com.xtc.authapi.interfaces.IAuthApiEventHandler;

import java.util.UUID;

public class AuthApiManager {
    private final Context context;

    public AuthApiManager(Context context) {
        this.context = context;
    }

    public boolean sendRequestToXTC(BaseRequest request) {
        if (!(request instanceof SendAuth.Req) || !(context instanceof Activity)) {
            return false;
        }
        SendAuth.Req req = (SendAuth.Req) request;
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.transaction = req.transaction;
        resp.setErrorCode("000001");
        resp.setCode(UUID.randomUUID().toString().replace("-", ""));
        resp.setState(req.getState());
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent(context, context.getClass());
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, IAuthApiEventHandler handler) {
        if (intent == null || handler == null || intent.getIntExtra(SendAuth.KEY_TYPE, 0) != SendAuth.TYPE_AUTH) {
            return false;
        }
        BaseResponse resp = new SendAuth.Resp();
        resp.fromBundle(intent.getExtras());
        handler.onResp(resp);
        return true;
    }
}
