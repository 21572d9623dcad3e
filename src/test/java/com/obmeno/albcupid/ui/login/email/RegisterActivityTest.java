/*
 * Exercises RegisterActivity's email sign-up, email sign-in, verification code and field
 * validation, checking which of its sign-up, sign-in and verify layouts is visible at each step.
 * The codes the backend sends are read back through backend().lastCode, so the tests can enter
 * real codes as well as wrong ones. clickLink fires the first ClickableSpan in a TextView's text,
 * because the screen's links are spans inside text rather than buttons. snackBar returns the
 * snackbar's text or null, and await polls it until server errors arrive. returningUser prepares
 * an account that is signed out but has already run its connections job.
 */
package com.obmeno.albcupid.ui.login.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.obmeno.albcupid.Host;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.CreateConnectionJobRequest;
import com.obmeno.albcupid.ui.login.LoginActivity;
import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Email sign-up and sign-in, from the login screen's email button to the next screen. */
public class RegisterActivityTest extends Host {

    /**
     * Same DataManager the screen uses, read directly to check profile and login state.
     */
    private final DataManager dataManager = app().getComponent().getDataManager();

    @Test
    public void signUpMailsACodeThatOpensTheWelcomeFlow() throws Exception {
        // Starting MainActivity while logged out forwards to LoginActivity, and its email button
        // then starts RegisterActivity, so this test follows the real entry path to the screen.
        Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = (LoginActivity) startedActivity();
        login.continueWithEmailButton.performClick();
        RegisterActivity screen = (RegisterActivity) startedActivity();
        String email = "fay" + System.nanoTime() + "@example.com";

        screen.mFirstNameTv.setText("Fay");
        screen.mLastNameTv.setText("Tester");
        screen.mEmailTv.setText(email);
        screen.mRegisterBtn.performClick();

        // Once the code is sent, the verify layout replaces the sign-up one, and its message
        // includes the email address.
        await(() -> screen.mVerifyLl.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.mSignupLl.getVisibility());
        assertTrue(screen.mEmailMessageTv.getText().toString().contains(email));

        String code = backend().lastCode(email);
        // Picks a code that is certain to be wrong: if the real code is "000000" it enters
        // "000001", otherwise "000000".
        screen.mVerificationCodeTv.setText(code.equals("000000") ? "000001" : "000000");
        screen.mVerifyBtn.performClick();
        await(() -> snackBar(screen) != null);
        // A wrong code is answered with a snackbar and no navigation; the real code entered next
        // then succeeds.
        assertEquals("Wrong verification code", snackBar(screen));

        screen.mVerificationCodeTv.setText(code);
        screen.mVerifyBtn.performClick();

        await(() -> shadowOf(app()).peekNextStartedActivity());
        assertTrue(startedActivity() instanceof WelcomeActivity);
        // After a successful verification the register screen finishes itself as WelcomeActivity
        // starts.
        assertTrue(screen.isFinishing());
        assertEquals("Fay", dataManager.getProfile("").blockingFirst().getFirstName());
    }

    @Test
    public void signInWithEmailOnlyAndAResentCodeOpensTheMainScreen() throws Exception {
        String email = returningUser();
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        // Switches to the sign-in layout, which hides sign-up, so only an email is asked for.
        clickLink(screen.mSigninLinkTv);
        assertEquals(View.VISIBLE, screen.mSigninLl.getVisibility());
        assertEquals(View.GONE, screen.mSignupLl.getVisibility());
        screen.mSigninEmailTv.setText(email);
        screen.mSigninBtn.performClick();
        await(() -> screen.mVerifyLl.getVisibility() == View.VISIBLE);
        // Records both the first code and the current verificationId, so the resend can be
        // detected by the id changing.
        String first = backend().lastCode(email), firstId = screen.verificationId;

        // Resending replaces verificationId and issues a new code; only the latest code is
        // entered, and it leads to MainActivity.
        screen.mResendLinkTv.performClick();
        await(() -> !firstId.equals(screen.verificationId));
        assertNotEquals(first, backend().lastCode(email));
        screen.mVerificationCodeTv.setText(backend().lastCode(email));
        screen.mVerifyBtn.performClick();

        await(() -> shadowOf(app()).peekNextStartedActivity());
        assertTrue(startedActivity() instanceof MainActivity);
        assertTrue(dataManager.isUserLoggedIn());
    }

    @Test
    public void shortNamesAndABadEmailShowTheirErrorsAndSendNothing() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        // A first name of one letter padded with spaces already shows the first-name error before
        // any click, while the last name shows none.
        screen.mFirstNameTv.setText(" A ");
        screen.mLastNameTv.setText("Tester");
        screen.mEmailTv.setText("bad@");
        assertEquals(screen.getString(com.obmeno.albcupid.R.string.activity_register_with_email_first_name_error),
                screen.mFirstNameTil.getError());
        assertNull(screen.mLastNameTil.getError());
        screen.mRegisterBtn.performClick();
        idle();

        assertTrue(screen.mLastNameTil.getError() != null && screen.mEmailTil.getError() != null);
        assertEquals(View.VISIBLE, screen.mSignupLl.getVisibility());
        // No code exists for the bad address and no loading dialog remains, so the invalid form
        // sent nothing to the server.
        assertNull(backend().lastCode("bad@"));
        assertNull(screen.progressDialog);
    }

    @Test
    public void signingInWithAnUnknownEmailShowsTheServersError() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        clickLink(screen.mSigninLinkTv);
        String email = "nobody" + System.nanoTime() + "@example.com";

        screen.mSigninEmailTv.setText(email);
        screen.mSigninBtn.performClick();

        await(() -> snackBar(screen) != null);
        // The server's message for an unknown address is shown word for word, and the screen stays
        // on the sign-in layout.
        assertEquals("No account for " + email + ", please sign up", snackBar(screen));
        assertEquals(View.VISIBLE, screen.mSigninLl.getVisibility());
        assertFalse(dataManager.isUserLoggedIn());
    }

    @Test
    public void theTermsLinkOpensTheTermsInABrowser() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        // The terms link is a span in the text, and it opens a VIEW intent.
        clickLink(screen.mTermsTv);

        assertEquals("android.intent.action.VIEW", shadowOf(app()).getNextStartedActivity().getAction());
    }

    /** An account that signed up and finished the welcome flow earlier, now signed out. */
    private String returningUser() {
        // signUp, then the connections job; the email is read from the settings call before
        // logging out, because signUp gives it no email to return.
        signUp("Gus");
        dataManager.doRunCreateConnectionJobApiCall(new CreateConnectionJobRequest()).blockingFirst();
        String email = dataManager.getSettingsApiCall().blockingFirst().getEmail();
        dataManager.setUserAsLoggedOut();
        return email;
    }

    /**
     * Takes the first ClickableSpan across the whole text. It throws if the text is not Spanned or
     * if it holds no such span.
     */
    private static void clickLink(TextView view) {
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[0].onClick(view);
    }

    /**
     * Returns null while no snackbar is attached, which lets callers poll with await until a
     * message appears.
     */
    static String snackBar(android.app.Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
