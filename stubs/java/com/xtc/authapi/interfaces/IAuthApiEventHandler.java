// Stand-in for the watch maker's sign-in SDK (com.xtc.authapi): the handler an app passes to
// AuthApiManager.handleIntent to receive requests and responses.
package com.xtc.authapi.interfaces;

import com.xtc.authapi.communication.BaseRequest;
import com.xtc.authapi.communication.BaseResponse;

public interface IAuthApiEventHandler {
    void onReq(BaseRequest req);

    void onResp(BaseResponse resp);
}
