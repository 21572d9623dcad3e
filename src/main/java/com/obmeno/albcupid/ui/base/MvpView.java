package com.obmeno.albcupid.ui.base;

import androidx.annotation.StringRes;

/**
 * What every screen offers its presenter. BaseActivity implements it, and BaseFragment hands each
 * call to its activity.
 */
public interface MvpView {

    void showLoading();

    void hideLoading();

    /**
     * Shows an error in a snack bar. A null message shows a general error text.
     */
    void onError(String message);

    /**
     * Shows a short toast, which stays visible when the screen changes.
     */
    void showMessage(String message);

    /**
     * duration is a Snackbar length constant or a time in milliseconds; null means
     * Snackbar.LENGTH_SHORT.
     */
    void showSnackBar(@StringRes int resId, Integer duration);

    void hideKeyboard();

    /**
     * Wipes the stored session and opens the login screen.
     */
    void setUserAsLoggedOut();
}
