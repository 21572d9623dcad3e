/*
 * Login screen that offers email registration or Facebook sign-in. Facebook login starts from a
 * confirmation dialog. Its result comes back through onActivityResult into the CallbackManager,
 * and the callback registered in setUp turns the access token into a registration request for the
 * presenter. The presenter answers by calling one of the redirect methods, which check the login
 * state again before opening the main or welcome screen. The presenter is injected and attached in
 * onCreate and detached in onDestroy.
 */
package com.obmeno.albcupid.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.RegisterRequest;
import com.obmeno.albcupid.ui.base.BaseActivity;
import com.obmeno.albcupid.ui.login.email.RegisterActivity;
import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.ui.welcome.WelcomeActivity;
import com.obmeno.albcupid.utils.AppConstants;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import app.ui.login.dialog.FacebookLoginClickListener;
import app.ui.login.dialog.LogoutClickListener;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;

public class LoginActivity extends BaseActivity implements LoginMvpView {

    public static final String TAG = "LoginActivity";

    @BindView(R.id.continue_with_email_btn)
    public Button continueWithEmailButton;
    @BindView(R.id.login_btn)
    public Button loginButton;

    @Inject
    public LoginMvpPresenter<LoginMvpView> presenter;

    /**
     * Reassigned in setUp, so the instance registered with LoginManager is the one that receives
     * the results forwarded from onActivityResult.
     */
    public CallbackManager callbackManager;

    /**
     * Builds a plain intent for this screen, with no flags or extras, for other screens to start.
     */
    public static Intent redirectToLoginActivity(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook login returns through the activity result, so without this forwarding the
        // callback registered in setUp would never run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Starts the home screen instead of calling super, so pressing back leaves the app and
        // does not finish this activity.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        setContentView(R.layout.activity_login);
        // Injection must come before onAttach because onAttach is called on the injected presenter
        // field. Binding follows setContentView so the ids resolve against the inflated layout.
        getActivityComponent().inject(this);
        presenter.onAttach(this);
        setUnBinder(ButterKnife.bind(this));
        setUp();
    }

    @OnClick(R.id.continue_with_email_btn)
    public void onLoginWithEmailClick(View view) {
        // The bound listener passes the clicked view, and only the email button opens
        // registration.
        if (view == continueWithEmailButton) {
            startActivity(new Intent(this, RegisterActivity.class));
        }
    }

    @OnClick(R.id.login_btn)
    public void onLoginWithFacebookClick(View view) {

        if (view == loginButton) {
            // The user confirms before the Facebook login flow opens.
            new MaterialDialog.Builder(this)
                    .title(R.string.login_activity_dialog_permissions_title)
                    .content(getString(R.string.login_activity_dialog_permissions_text))
                    .negativeText(getString(R.string.login_activity_dialog_not_now_btn))
                    .positiveText(getString(R.string.login_activity_dialog_connect_btn))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                            // The login result arrives later through onActivityResult and the
                            // callback registered in setUp.
                            LoginManager.getInstance()
                                    .logInWithReadPermissions(LoginActivity.this, AppConstants.ALL_FACEBOOK_APP_PERMISSION);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                            // Choosing not now also logs out of any existing Facebook session.
                            LoginManager.getInstance().logOut();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A user who is already logged in moves straight on and does not see this screen.
        if (presenter.isUserLoggedIn()) {
            redirectToMainActivity();
        }
    }

    @OnClick(R.id.terms_of_service_btn)
    public void onTermsOfServiceClick(View view) {
        openWebPageForUrl("https://dating-app.example/terms.html");
    }

    @Override
    public void redirectToMainActivity() {
        // Checks the stored login state again. When it is not set, this calls setUserAsLoggedOut
        // and does not navigate. finish removes the login screen, so back does not return to it.
        if (presenter.isUserLoggedIn()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            setUserAsLoggedOut();
        }
    }

    @Override
    public void redirectToWelcomeActivity() {
        // Same check as redirectToMainActivity, but leads to the welcome screen, which the
        // presenter picks for first-time users.
        if (presenter.isUserLoggedIn()) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        } else {
            setUserAsLoggedOut();
        }
    }


    @Override
    public void setUp() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new LoginCallback(this) {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        // Permissions the user refused prompt the dialog again only when at least
                        // one of them is outside the optional set. For example, refusing only
                        // optional permissions gives containsAll true, so registration goes ahead.
                        // Refusing any permission outside the optional set shows the dialog.
                        if (loginResult.getRecentlyDeniedPermissions().size() > 0) {
                            if (!CollectionUtils.containsAll(AppConstants.FACEBOOK_OPTIONAL_APP_PERMISSION, loginResult.getRecentlyDeniedPermissions())) {
                                //dialog for user rejected permissions
                                new MaterialDialog.Builder(LoginActivity.this)
                                        .title(R.string.login_activity_dialog_missing_permissions_title)
                                        .content(getString(R.string.login_activity_dialog_permissions_text))
                                        .negativeText(getString(R.string.login_activity_dialog_not_now_btn))
                                        .positiveText(getString(R.string.login_activity_dialog_connect_btn))
                                        .onPositive(new FacebookLoginClickListener(this))
                                        .onNegative(new LogoutClickListener(this))
                                        .show();
                            } else {
                                showLoading();
                                // Loading is shown before the request. The presenter's register
                                // error path hides it again.
                                presenter.doRegisterApiCall(new RegisterRequest(loginResult.getAccessToken().getToken()));
                            }
                        } else {
                            showLoading();
                            presenter.doRegisterApiCall(new RegisterRequest(loginResult.getAccessToken().getToken()));
                        }
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled login sends no request, so the loading indicator is cleared.
                        hideLoading();
                    }

                    @Override
                    public void onError(FacebookException error) {
                        hideLoading();
                        // Shows the SDK's error message to the user.
                        showMessage(error.getMessage());
                    }
                });
    }

    /**
     * The Facebook login callback; the dialog listeners it hands itself to reach this screen
     * through loginActivity.
     */
    public abstract static class LoginCallback implements FacebookCallback<LoginResult> {

        /**
         * Held for the dialog listeners that receive this callback object in place of the
         * activity.
         */
        public final LoginActivity loginActivity;

        public LoginCallback(LoginActivity loginActivity) {
            this.loginActivity = loginActivity;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super makes requests still in flight see isViewAttached as false, so
        // they skip the view.
        presenter.onDetach();
        super.onDestroy();
    }
}
