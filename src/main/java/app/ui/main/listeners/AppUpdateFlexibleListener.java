/*
 * Success handler for a Play Core update-info request. When an update is available and immediate
 * updates are allowed, it starts the immediate update flow on the main activity. It reads the
 * activity's appUpdateManager, so that manager must be set before the request completes, and the
 * activity is the host that receives the result.
 */
package app.ui.main.listeners;

import android.content.IntentSender;

import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.utils.AppConstants;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class AppUpdateFlexibleListener implements OnSuccessListener<AppUpdateInfo> {

    public final MainActivity activity;

    public AppUpdateFlexibleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        // The update flow started here for an available update is an immediate one.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // REQUEST_UPDATE is the request code the activity receives with the result.
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, AppConstants.REQUEST_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                // A failure to launch the flow is only printed, and no retry follows.
                e.printStackTrace();
            }
        }
    }
}
