package app.ui.main.listeners;

import android.content.IntentSender;

import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.utils.AppConstants;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.Objects;

public final class AppUpdateFlexibleListener implements OnSuccessListener {

    public final MainActivity mainActivity;

    public AppUpdateFlexibleListener(MainActivity activity) {
        super();
        this.mainActivity = activity;
    }

    @Override
    public final void onSuccess(Object object) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) object;
        MainActivity activity = mainActivity;
        Objects.requireNonNull(activity);
        // 2 is UpdateAvailability.UPDATE_AVAILABLE and type 1 is AppUpdateType.IMMEDIATE, so the
        // update flow started here is an immediate one.
        if (appUpdateInfo.updateAvailability() == 2
                && appUpdateInfo.isUpdateTypeAllowed(1)) {
            try {
                // REQUEST_UPDATE is the request code the activity receives with the result.
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, AppConstants.REQUEST_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
