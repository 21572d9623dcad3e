/*
 * Stand-in for Fast Android Networking's ANError (the library is not served from Maven Central),
 * written from this app's calls: the failure of a request made through the Rx2AndroidNetworking
 * stand-in, carrying the HTTP status code and the reply body, or code 0 when no reply came.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    private final int errorCode;
    private final String errorBody;

    /** A reply with a non-2xx status (or one that could not be parsed). */
    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode + ": " + errorBody);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    /** No reply: the request failed on the way (code 0, no body). */
    public ANError(Throwable cause) {
        super(cause);
        this.errorCode = 0;
        this.errorBody = null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
