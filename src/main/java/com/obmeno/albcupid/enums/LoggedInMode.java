/*
 * Login state stored as an int in preferences: 0 is logged out, 1 is logged in.
 */
package com.obmeno.albcupid.enums;

public enum LoggedInMode {

    LOGGED_IN_MODE_LOGGED_OUT(0),
    LOGGED_IN_MODE_LOGGED_IN(1);

    public final int type;

    LoggedInMode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
