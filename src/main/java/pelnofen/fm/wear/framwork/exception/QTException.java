/*
 * A checked exception that either wraps a cause or carries a message plus one of the WearCode
 * error codes. Only the message-and-code constructor sets the code. isNetError then checks it
 * against WearCode.NetWorkError.
 */
package pelnofen.fm.wear.framwork.exception;

import pelnofen.fm.wear.framwork.entity.WearCode;

public class QTException extends Exception {
    /**
     * The two cause-wrapping constructors leave errorCode at 0, so isNetError returns false unless
     * setErrorCode is called afterward.
     */
    public QTException(Throwable throwable) {
        super(throwable);
    }

    public QTException(String message, Throwable cause) {
        super(message, cause);
    }

    public QTException(String detailMessage, int errorCode) {
        super(detailMessage);
        setErrorCode(errorCode);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    private int errorCode;

    public boolean isNetError() {
        if (errorCode == WearCode.NetWorkError) {
            return true;
        } else {
            return false;
        }
    }
}
