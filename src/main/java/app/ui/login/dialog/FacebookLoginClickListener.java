/*
 * Dialog button callback that starts a Facebook login with read permissions, using the activity
 * held by the login callback it was built with.
 */
package app.ui.login.dialog;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.ui.login.LoginActivity;
import com.obmeno.albcupid.utils.AppConstants;
import com.facebook.login.LoginManager;

public class FacebookLoginClickListener implements MaterialDialog.SingleButtonCallback {

    public final LoginActivity.LoginCallback callback;

    public FacebookLoginClickListener(LoginActivity.LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The permission list comes from AppConstants and is requested in one call; the callback
        // is used only for its loginActivity.
        LoginManager.getInstance().logInWithReadPermissions(callback.loginActivity, AppConstants.ALL_FACEBOOK_APP_PERMISSION);
    }
}
