/*
 * Drives LoginActivity under Robolectric by handing its onActivityResult the results a Facebook
 * login would return, then checks the dialogs, toasts, snackbars and started activities that
 * follow, along with the session state the DataManager ends up holding. facebookAnswers builds
 * each result intent from a token plus granted and denied permission lists, then idles so the
 * screen's asynchronous work completes before the assertions run. Some tests seed accounts
 * directly through the DataManager before building the screen, so the screen starts logged out but
 * meets an account that already exists. Tokens carry System.nanoTime, so each call registers a
 * distinct account.
 */
package com.obmeno.albcupid.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.login.LoginManager;
import com.obmeno.albcupid.Host;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.CreateConnectionJobRequest;
import com.obmeno.albcupid.data.network.model.RegisterRequest;
import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.ui.welcome.WelcomeActivity;
import com.obmeno.albcupid.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The login screen: Facebook sign-in through the sign-in stand-in, logging out, its links. */
public class LoginActivityTest extends Host {

    /**
     * Fetched once per test instance from the app component; tests use it both to seed accounts
     * and to read back login state and profile data without going through the UI.
     */
    private final DataManager dataManager = app().getComponent().getDataManager();

    @Test
    public void connectingWithFacebookRegistersTheTokenAndOpensTheWelcomeFlow() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist and
        // accept clicks.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String token = "fb-" + System.nanoTime();

        // The login button does not start Facebook at once: it first shows a permissions dialog,
        // and only that dialog's positive button lets the flow continue.
        screen.loginButton.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.login_activity_dialog_permissions_title), dialog.getTitleView().getText());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The varargs are left empty here, so every permission is granted and none is denied,
        // which is the full success path.
        facebookAnswers(screen, token, AppConstants.ALL_FACEBOOK_APP_PERMISSION);

        // Registration completes asynchronously, so the test waits until a next activity has been
        // queued before inspecting it.
        await(() -> shadowOf(app()).peekNextStartedActivity());
        assertTrue(startedActivity() instanceof WelcomeActivity);
        assertTrue(dataManager.isUserLoggedIn());
        // The test expects the new profile's first name to equal the token that was used to
        // register.
        assertEquals(token, dataManager.getProfile("").blockingFirst().getFirstName());
    }

    @Test
    public void denyingARequiredPermissionAsksAgainAndOptionalOnesStillLogAReturningUserIn() throws Exception {
        String token = "fb-" + System.nanoTime();
        // Seeds a returning user: registers, logs in, runs the connections job, then logs out
        // locally. Because the job has already run, the expected destination at the end is
        // MainActivity rather than WelcomeActivity.
        dataManager.setUserAsLoggedIn(dataManager.doRegisterApiCall(new RegisterRequest(token)).blockingFirst());
        dataManager.doRunCreateConnectionJobApiCall(new CreateConnectionJobRequest()).blockingFirst();
        dataManager.setUserAsLoggedOut();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Grants only email and denies public_profile; that denial is expected to raise the
        // missing-permissions dialog instead of logging in.
        facebookAnswers(screen, token, Arrays.asList("email"), "public_profile");
        MaterialDialog missing = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.login_activity_dialog_missing_permissions_title),
                missing.getTitleView().getText());
        // The negative button only dismisses the dialog: no login happens and no activity is
        // started.
        missing.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(missing.isShowing());
        assertFalse(dataManager.isUserLoggedIn());
        assertNull(shadowOf(app()).peekNextStartedActivity());

        // The same denial again, but this time the positive button asks again, and the follow-up
        // result grants the required list while denying only the optional ones, which must still
        // complete the login.
        facebookAnswers(screen, token, Arrays.asList("email"), "public_profile");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        facebookAnswers(screen, token, AppConstants.FACEBOOK_REQUIRED_APP_PERMISSION,
                AppConstants.FACEBOOK_OPTIONAL_APP_PERMISSION.toArray(new String[0]));

        await(() -> shadowOf(app()).peekNextStartedActivity());
        assertTrue(startedActivity() instanceof MainActivity);
        assertTrue(dataManager.isUserLoggedIn());
    }

    @Test
    public void aCancelledLoginClearsTheLoadingAndErrorsShowTheirMessage() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.loginButton.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // A cancel without extras must clear the loading dialog; the screen signals this by
        // leaving progressDialog null.
        screen.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_CANCELED, new Intent());
        assertNull(screen.progressDialog);

        // A cancel that carries an error extra shows that exact text as a toast.
        screen.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_CANCELED,
                new Intent().putExtra(LoginManager.EXTRA_ERROR, "Facebook is not reachable"));
        assertEquals("Facebook is not reachable", ShadowToast.getTextOfLatestToast());

        // A successful result with an empty token is expected to produce a snackbar message rather
        // than a login. await returns the lambda's non-null result, which here is the snackbar's
        // text view.
        facebookAnswers(screen, "", AppConstants.ALL_FACEBOOK_APP_PERMISSION);
        TextView snackBar = await(() -> screen.findViewById(com.google.android.material.R.id.snackbar_text));
        assertEquals("A Facebook access token is required", snackBar.getText().toString());
        assertNull(screen.progressDialog);
        assertFalse(dataManager.isUserLoggedIn());
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void aCallAnswered401ReturnsToTheLoginScreenWithTheSessionWiped() throws Exception {
        // The account is signed up, has run its job and is marked past the welcome flow, and then
        // the server logout is called while the local DataManager still holds the token.
        // MainActivity's first call therefore meets a session that the server has already ended.
        signUp("Lea");
        dataManager.doRunCreateConnectionJobApiCall(new CreateConnectionJobRequest()).blockingFirst();
        dataManager.setFirstTimeUser(false);
        dataManager.doLogoutApiCall().blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        await(main::isFinishing);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so the login screen replaces the whole task
        // instead of stacking on MainActivity.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(dataManager.isUserLoggedIn());
        // Beyond the logged-in flag, the wipe must also clear both the access token and the user
        // id.
        assertNull(dataManager.getAccessToken());
        assertNull(dataManager.getCurrentUserId());
    }

    @Test
    public void theTermsOpenInABrowserAndBackGoesHome() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // The terms button starts an ACTION_VIEW intent whose data uses the https scheme.
        screen.findViewById(R.id.terms_of_service_btn).performClick();
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());

        // Back on the login screen starts a home-category intent and leaves this activity running,
        // instead of finishing it.
        screen.onBackPressed();
        assertTrue(shadowOf(app()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(screen.isFinishing());
    }

    /** Plays the Facebook screen: the user logged in with this token, granting and denying these. */
    private static void facebookAnswers(LoginActivity screen, String token, java.util.List<String> granted,
                                        String... denied) {
        // Uses RESULT_OK with LoginManager.REQUEST_CODE. Both lists are wrapped in new ArrayLists
        // because putStringArrayListExtra takes an ArrayList; an empty denied varargs becomes an
        // empty list rather than a missing extra.
        screen.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_OK, new Intent()
                .putExtra(LoginManager.EXTRA_TOKEN, token)
                .putStringArrayListExtra(LoginManager.EXTRA_GRANTED_PERMISSIONS, new ArrayList<>(granted))
                .putStringArrayListExtra(LoginManager.EXTRA_DENIED_PERMISSIONS, new ArrayList<>(Arrays.asList(denied))));
        // Runs the work the result handler posted, so callers can assert on dialogs right after
        // this returns.
        idle();
    }
}
