// Stand-in for Play Core's in-app update factory (an app-store service this build can't have):
// hands out an AppUpdateManager that reports no update available.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
