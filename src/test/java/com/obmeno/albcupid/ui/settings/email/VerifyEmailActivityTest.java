/*
 * Tests changing the account email from the settings screen. Each test signs up, taps the email on
 * settings and builds the verification screen from the intent that tap started. An address is
 * entered and a code requested. The backend's last mailed code is then read back and entered, and
 * the result is checked on the screen, in snackbars, and on the settings screen that opens next.
 */
package com.obmeno.albcupid.ui.settings.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.obmeno.albcupid.Host;
import com.obmeno.albcupid.ui.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Changing the account email from settings with a mailed code. */
public class VerifyEmailActivityTest extends Host {

    /**
     * Kept so a test can recreate the screen and check that the old presenter lets go of its view.
     */
    private ActivityController<VerifyEmailActivity> screen;

    private VerifyEmailActivity openFromSettings() throws Exception {
        signUp("Kai");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        await(() -> settings.progressDialog == null);
        settings.mEmail.performClick();
        // The screen is built from the intent the settings tap started, so it receives whatever
        // extras settings passed.
        screen = Robolectric.buildActivity(VerifyEmailActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        idle();
        return screen.get();
    }

    private static String newEmail() {
        // nanoTime makes each address new, so lastCode only reads a code mailed during the current
        // test.
        return "kai.new" + System.nanoTime() + "@example.com";
    }

    private static void sendCode(VerifyEmailActivity activity, String email) {
        activity.mEnterEmailTv.setText(email);
        activity.mSendCodeBtn.performClick();
        idle();
    }

    private static void enterCode(VerifyEmailActivity activity, String code) {
        activity.mVerificationCodeTv.setText(code);
        activity.mVerifyBtn.performClick();
        idle();
    }

    private static String snackBarText(VerifyEmailActivity activity) {
        TextView text = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns null when no snackbar is showing.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void aMailedCodeChangesTheEmailAndSettingsShowIt() throws Exception {
        VerifyEmailActivity activity = openFromSettings();
        String email = newEmail();

        sendCode(activity, email);

        await(() -> activity.mVerifyLl.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.mEnterEmailLl.getVisibility());
        assertTrue(activity.mEmailMessageTv.getText().toString().contains(email));

        // lastCode reads the code the backend most recently mailed to that address.
        enterCode(activity, backend().lastCode(email));

        await(activity::isFinishing);
        assertEquals("Email changed to " + email, ShadowToast.getTextOfLatestToast());
        SettingsActivity settings = (SettingsActivity) startedActivity();
        await(() -> settings.mEmail.getText().toString().equals(email));
    }

    @Test
    public void aBadEmailShowsTheErrorAndMailsNothing() throws Exception {
        VerifyEmailActivity activity = openFromSettings();
        // The backend would take this address; the app's own rule refuses it.
        String email = "kai," + System.nanoTime() + "@example.com";

        sendCode(activity, email);

        assertEquals("Enter a valid email address", activity.mEnterEmailTil.getError().toString());
        // The app's own check stops the send before any progress dialog or mail, so no code exists
        // for this address.
        assertNull(activity.progressDialog);
        assertNull(backend().lastCode(email));
        assertEquals(View.GONE, activity.mVerifyLl.getVisibility());

        screen.recreate();
        // After recreation, the presenter is no longer attached to the old activity.
        assertFalse(activity.presenter.isViewAttached());
    }

    @Test
    public void resendMailsANewCodeAndAWrongCodeShowsTheServersError() throws Exception {
        VerifyEmailActivity activity = openFromSettings();
        String email = newEmail();
        sendCode(activity, email);
        await(() -> activity.mVerifyLl.getVisibility() == View.VISIBLE);
        String first = backend().lastCode(email);

        activity.mResendLinkTv.performClick();

        // Waits until the resend has finished and the backend holds a code different from the
        // first one.
        await(() -> activity.progressDialog == null && !first.equals(backend().lastCode(email)));
        assertEquals("Verification code sent, please check you email again.", snackBarText(activity));
        // Entering the first code, which has since been replaced, must show the server's error and
        // keep the screen open.
        enterCode(activity, first);
        await(() -> "Wrong verification code".equals(snackBarText(activity)));
        assertFalse(activity.isFinishing());
    }
}
