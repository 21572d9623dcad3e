/*
 * Success handler for a pending dynamic link that takes the referrer id after the last "by=" in
 * the link and sends it to the main activity's presenter as a referral update.
 */
package app.ui.main.listeners;

import android.content.Intent;
import android.net.Uri;

import com.obmeno.albcupid.data.network.model.ReferralRequest;
import com.obmeno.albcupid.ui.main.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public class DynamicLinkSuccessListener implements OnSuccessListener<PendingDynamicLinkData> {

    public final MainActivity activity;

    public DynamicLinkSuccessListener(MainActivity main) {
        this.activity = main;
    }

    @Override
    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
        Uri deepLink = null;
        // Both the data and its link can be null, and either case ends the call with no request.
        if (pendingDynamicLinkData != null) {
            deepLink = pendingDynamicLinkData.getLink();
            if (deepLink != null) {
                // For a link ending in "?by=abc" the id is "abc"; if "by=" is missing, lastIndexOf
                // gives -1 and the substring starts at index 2.
                String referrerUid = deepLink.toString().substring(deepLink.toString().lastIndexOf("by=") + 3);
                activity.presenter.doReferralUpdateApiCall(new ReferralRequest(referrerUid));
                Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW);
                deepLinkIntent.setPackage(activity.getPackageName());
                deepLinkIntent.setData(deepLink);
            }
        }
    }
}
