/*
 * Exercises the settings screen against the test backend. The screen must show the backend's
 * switch states and account email, save each switch change, and open the three information links.
 * It must also end the session on logout, on account deletion, and when the session has already
 * ended. Saving is checked by polling the backend. Ended sessions are checked by calling the
 * backend afterwards and reading the error code.
 */
package com.obmeno.albcupid.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.Host;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.RegisterWithEmailRequest;
import com.obmeno.albcupid.data.network.model.SettingsRequest;
import com.obmeno.albcupid.data.network.model.SettingsResponse;
import com.obmeno.albcupid.enums.TerminateAccountReason;
import com.obmeno.albcupid.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/** The settings screen: switches, links, logout and deleting the account. */
public class SettingsActivityTest extends Host {

    private final DataManager dataManager = app().getComponent().getDataManager();

    private static SettingsActivity openSettings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The screen loads its state behind a progress dialog. Waiting for that dialog to close
        // means the switches hold the backend's values.
        await(() -> activity.progressDialog == null);
        return activity;
    }

    private static int errorCode(Observable<?> call) {
        // test() subscribes and records events, and the first recorded error is cast to ANError to
        // get its HTTP code. The call must therefore fail within ten seconds, or get(0) throws.
        return ((ANError) call.test().awaitDone(10, TimeUnit.SECONDS).errors().get(0)).getErrorCode();
    }

    private void awaitSaved(boolean push, boolean email, boolean onHold) {
        // Saves happen asynchronously, so the backend is polled until all three flags match at the
        // same time.
        await(() -> {
            SettingsResponse saved = dataManager.getSettingsApiCall().blockingFirst();
            return saved.isPushNotifications() == push && saved.isEmailNotifications() == email
                    && saved.isOnHold() == onHold;
        });
    }

    @Test
    public void settingsShowTheBackendsStateAndEachSwitchSavesAllThree() {
        signUp("Gina");
        // The constructor order is push, email, on hold, as the switch assertions below show.
        dataManager.doSettingsApiCall(new SettingsRequest(false, true, true)).blockingFirst();
        String email = dataManager.getSettingsApiCall().blockingFirst().getEmail();

        SettingsActivity activity = openSettings();

        assertFalse(activity.pushNotificationsSwitch.isChecked());
        assertTrue(activity.emailNotificationsSwitch.isChecked());
        assertTrue(activity.onHoldSwitch.isChecked());
        assertEquals(email, activity.mEmail.getText().toString());
        assertEquals("2.0.0(157)", activity.mAppVersion.getText().toString());

        // Each click flips one switch, yet the backend changes all three. Starting from false,
        // true, true, the push click gives true, true, true. The email click then gives true,
        // false, true, and the on-hold click gives true, false, false.
        activity.pushNotificationsSwitch.performClick();
        awaitSaved(true, true, true);
        activity.emailNotificationsSwitch.performClick();
        awaitSaved(true, false, true);
        activity.onHoldSwitch.performClick();
        awaitSaved(true, false, false);

        List<String> opened = new ArrayList<>();
        for (int id : new int[]{R.id.privacy_btn, R.id.terms_btn, R.id.faq_btn}) {
            activity.findViewById(id).performClick();
            idle();
            // getNextStartedActivity consumes the intent, so each pass reads the intent its own
            // click started.
            Intent intent = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            opened.add(intent.getDataString());
        }
        assertEquals(Arrays.asList("https://dating-app.example/privacy.html",
                "https://dating-app.example/terms.html", "https://dating-app.example/faq.html"), opened);

        activity.findViewById(R.id.nav_back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToTheLoginScreen() throws Exception {
        signUp("Hal");
        // The token is kept so that, after logout, it can be put back and shown to be rejected by
        // the backend.
        String token = dataManager.getAccessToken();
        SettingsActivity activity = openSettings();

        activity.findViewById(R.id.logout_btn).performClick();

        await(activity::isFinishing);
        assertTrue(startedActivity() instanceof LoginActivity);
        assertFalse(dataManager.isUserLoggedIn());
        assertNull(dataManager.getAccessToken());
        // Restoring the old token locally makes the next call use it. The 401 proves the backend
        // ended the session, not just the app.
        dataManager.preferencesHelper.setAccessToken(token);
        assertEquals(401, errorCode(dataManager.getSettingsApiCall()));
    }

    @Test
    public void choosingADeletionReasonClosesTheAccountAndLogsOut() throws Exception {
        signUp("Ida");
        String email = dataManager.getSettingsApiCall().blockingFirst().getEmail();
        SettingsActivity activity = openSettings();

        activity.findViewById(R.id.delete_account_btn).performClick();
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        List<String> reasons = new ArrayList<>();
        for (CharSequence item : dialog.getItems()) {
            reasons.add(item.toString());
        }
        assertEquals(TerminateAccountReason.getTerminateAccountReasonList(), reasons);
        // Picks the second reason in the list, and the next line confirms it.
        dialog.getRecyclerView().getChildAt(1).performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        await(activity::isFinishing);
        assertTrue(startedActivity() instanceof LoginActivity);
        assertFalse(dataManager.isUserLoggedIn());
        // Once the account is closed, registering with its old email must fail with 404.
        assertEquals(404, errorCode(dataManager.doRegisterWithEmailApiCall(new RegisterWithEmailRequest(email))));
    }

    @Test
    public void anEndedSessionSendsTheSettingsScreenToLogin() throws Exception {
        signUp("Jana");
        // The session is ended on the backend before the screen opens, so the screen's first load
        // meets an ended session.
        dataManager.doLogoutApiCall().blockingFirst();

        SettingsActivity activity = openSettings();

        // No await is needed here, because the screen has already finished by the time setup
        // returns.
        assertTrue(activity.isFinishing());
        assertEquals("Your session has ended, please sign in again", ShadowToast.getTextOfLatestToast());
        assertTrue(startedActivity() instanceof LoginActivity);
        assertFalse(dataManager.isUserLoggedIn());
    }
}
