// Stand-in for the watch maker's sign-in SDK (com.xtc.authapi): the authorisation request and its
// answer, which carries the one-time code the app's backend exchanges.
package com.xtc.authapi.communication;

import android.os.Bundle;

public final class SendAuth {
    public static final int TYPE_AUTH = 1;
    public static final String KEY_TYPE = "_xtc_auth_type";
    public static final String KEY_TRANSACTION = "_xtc_auth_transaction";
    public static final String KEY_ERROR_CODE = "_xtc_auth_error_code";
    public static final String KEY_ERROR_MSG = "_xtc_auth_error_msg";
    public static final String KEY_CODE = "_xtc_auth_code";
    public static final String KEY_STATE = "_xtc_auth_state";

    private SendAuth() {
    }

    public static class Req extends BaseRequest {
        private String appId;
        private String scope;
        private String state;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        @Override
        public int getType() {
            return TYPE_AUTH;
        }
    }

    public static class Resp extends BaseResponse {
        private String code;
        private String state;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        @Override
        public int getType() {
            return TYPE_AUTH;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(KEY_CODE, code);
            bundle.putString(KEY_STATE, state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString(KEY_CODE);
            state = bundle.getString(KEY_STATE);
        }
    }
}
