// Stand-in for Play Core's AppUpdateType (an app-store service this build can't have): the kind of
// update flow asked for.
package com.google.android.play.core.install.model;

public final class AppUpdateType {

    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
