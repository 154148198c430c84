/*
 * Sign-in status code and the number of consecutive sign-ins.
 */
package fm.pelnofen.wear.entity

data class SignIn(var status: Int, var consecutive_signin: Int)
