/*
 * Login status: one of the integer codes below, with optional UserInfo and an optional error.
 */
package fm.pelnofen.wear.entity.status

import fm.pelnofen.wear.entity.account.UserInfo

class LoginStatus(state: Int,data: UserInfo?=null,error: Throwable?=null): BaseStatus<UserInfo>
    (state,data,error) {
    companion object{
        var loginUnknow = 0
        var loging = 1
        var logingFailed = 2
        var loginSuccess = 3
        var loginOut = 4
    }
}
