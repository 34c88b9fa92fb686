// Stand-in for the base library com.leo.afbaselibrary: what AbsAPICallback hands to onResultError,
// any failure of a call turned into a code and a message fit to show to the user.
package com.leo.afbaselibrary.nets.exceptions;

public class ApiException extends Exception {
    private final int code;
    private final String displayMessage;

    public ApiException(Throwable cause, int code, String displayMessage) {
        super(displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
