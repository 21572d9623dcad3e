/*
 * Success handler for a Play Core update-info request that relaunches the immediate update flow
 * when an update started by the app is still in progress. It uses the same manager, activity and
 * request code as the first launch, so the result reaches the activity in the same place.
 */
package app.ui.main.listeners;

import android.content.IntentSender;

import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.utils.AppConstants;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class AppUpdateImmediateListener implements OnSuccessListener<AppUpdateInfo> {

    public final MainActivity activity;

    public AppUpdateImmediateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        // This resumes an update already started, as an immediate one with request code
        // REQUEST_UPDATE.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, AppConstants.REQUEST_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                // Launch failures are printed and otherwise ignored.
                e.printStackTrace();
            }
        }
    }
}
