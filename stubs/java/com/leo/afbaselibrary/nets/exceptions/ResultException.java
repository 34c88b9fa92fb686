// Stand-in for the base library com.leo.afbaselibrary: a business error from the server envelope
// (a code other than 0), or one the app raises itself. Unchecked, so it can be thrown from onNext.
package com.leo.afbaselibrary.nets.exceptions;

public class ResultException extends RuntimeException {
    private final int errCode;

    public ResultException(int errCode, String msg) {
        super(msg);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
