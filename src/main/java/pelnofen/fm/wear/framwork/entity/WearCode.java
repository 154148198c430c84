/*
 * Error codes that QTException carries; isNetError compares against NetWorkError.
 */
package pelnofen.fm.wear.framwork.entity;

public class WearCode {
    public static int NetWorkError = 20000;
    public static int AuthError = 20001;
    public static int LoginError = 20002;
}
