// Stand-in for the Facebook SDK's LoginManager (sign-in service, not rebuilt here). Logging in
// starts nothing: whoever plays the Facebook screen's part delivers its result to the activity's
// onActivityResult with request code REQUEST_CODE, and the activity hands it to the
// CallbackManager the callback was registered with:
//   - extra EXTRA_ERROR (String message), any result code -> onError(new FacebookException(message));
//   - Activity.RESULT_OK with extra EXTRA_TOKEN (String) -> onSuccess(LoginResult) carrying that
//     token and the string array list extras EXTRA_GRANTED_PERMISSIONS and
//     EXTRA_DENIED_PERMISSIONS (missing lists are empty);
//   - anything else (RESULT_CANCELED) -> onCancel().
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class LoginManager {

    public static final int REQUEST_CODE = 64206;
    public static final String EXTRA_TOKEN = "com.facebook.login.TOKEN";
    public static final String EXTRA_GRANTED_PERMISSIONS = "com.facebook.login.GRANTED_PERMISSIONS";
    public static final String EXTRA_DENIED_PERMISSIONS = "com.facebook.login.DENIED_PERMISSIONS";
    public static final String EXTRA_ERROR = "com.facebook.login.ERROR";

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager,
                                 final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
                String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
                if (error != null) {
                    callback.onError(new FacebookException(error));
                } else if (resultCode == Activity.RESULT_OK && token != null) {
                    callback.onSuccess(new LoginResult(new AccessToken(token),
                            permissions(data, EXTRA_GRANTED_PERMISSIONS),
                            permissions(data, EXTRA_DENIED_PERMISSIONS)));
                } else {
                    callback.onCancel();
                }
                return true;
            }
        });
    }

    /** Starts no Facebook screen; the result comes back as described at the top of this file. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    }

    /** No Facebook session is kept by this stand-in, so there is none to end. */
    public void logOut() {
    }

    private static Set<String> permissions(Intent data, String extra) {
        ArrayList<String> list = data.getStringArrayListExtra(extra);
        return list == null ? new HashSet<String>() : new HashSet<>(list);
    }
}
