package app.ui.main.listeners;

import android.content.IntentSender;

import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.utils.AppConstants;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.Objects;

public final class AppUpdateImmediateListener implements OnSuccessListener {

    public final MainActivity mainActivity;

    public AppUpdateImmediateListener(MainActivity activity) {
        super();
        this.mainActivity = activity;
    }

    @Override
    public final void onSuccess(Object object) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) object;
        MainActivity activity = mainActivity;
        Objects.requireNonNull(activity);
        // 3 is DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, so this resumes an update already started,
        // as type 1 (IMMEDIATE) with request code REQUEST_UPDATE.
        if (appUpdateInfo.updateAvailability() == 3) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, AppConstants.REQUEST_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
