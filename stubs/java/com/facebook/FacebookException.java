// Stand-in for the Facebook SDK's FacebookException (sign-in service, not rebuilt here): a login
// error with its message.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
