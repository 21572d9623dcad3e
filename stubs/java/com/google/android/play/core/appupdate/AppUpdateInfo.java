// Stand-in for Play Core's AppUpdateInfo (an app-store service this build can't have): describes
// the store's answer, which is always "no update available", so no update type is allowed.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {

    /** The UpdateAvailability value for "the installed version is the newest". */
    public static final int UPDATE_NOT_AVAILABLE = 1;

    public int updateAvailability() {
        return UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
