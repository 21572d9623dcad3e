/*
 * Dialog button callback that logs the current user out of Facebook through the shared
 * LoginManager, whichever button triggered it.
 */
package app.ui.login.dialog;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.ui.login.LoginActivity;
import com.facebook.login.LoginManager;

public class LogoutClickListener implements MaterialDialog.SingleButtonCallback {

    /**
     * The callback argument is accepted but not stored.
     */
    public LogoutClickListener(LoginActivity.LoginCallback callback) {
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        LoginManager.getInstance().logOut();
    }
}
