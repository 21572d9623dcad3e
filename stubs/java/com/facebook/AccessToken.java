// Stand-in for the Facebook SDK's AccessToken (sign-in service, not rebuilt here): the token a
// login returned.
package com.facebook;

public class AccessToken {

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
