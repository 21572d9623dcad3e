/*
 * Gives each screen the MvpView actions its presenter calls: one blocking progress dialog at a
 * time, snack bars and toasts that fall back to a general error text, keyboard hiding, and a
 * logout that clears the task down to the login screen. The activity also keeps its injection
 * component and a ButterKnife unbinder, and onDestroy releases both the dialog and the bindings.
 * Subclasses supply setUp for their own view work.
 */
package com.obmeno.albcupid.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.obmeno.albcupid.MvpApp;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.injection.component.ActivityComponent;
import com.obmeno.albcupid.injection.component.DaggerActivityComponent;
import com.obmeno.albcupid.injection.module.ActivityModule;
import com.obmeno.albcupid.ui.login.LoginActivity;
import com.obmeno.albcupid.utils.AppConstants;
import com.obmeno.albcupid.utils.KeyboardUtils;

import butterknife.Unbinder;

/**
 * Base of every screen. onCreate builds the activity component from MvpApp's graph, so subclasses
 * call super.onCreate before getActivityComponent().inject(this).
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    /**
     * Null until onCreate has run, so getActivityComponent called earlier returns null.
     */
    public ActivityComponent activityComponent;
    /**
     * Handed in by a subclass through setUnBinder after binding its views; onDestroy unbinds it
     * only if one was set.
     */
    public Unbinder unBinder;
    public MaterialDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(((MvpApp) getApplication()).getComponent())
                .build();
    }

    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    public void setUnBinder(Unbinder unBinder) {
        this.unBinder = unBinder;
    }

    @Override
    public void showLoading() {
        // Any dialog already showing is closed first, so a second call replaces it instead of
        // stacking another that nothing could dismiss any more.
        hideLoading();
        progressDialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the activity holds no stale dialog and
        // a repeated call does nothing.
        progressDialog = null;
    }

    public void showSnackBar(String message) {
        showSnackBar(message, null);
    }

    public void showSnackBar(String message, Integer duration) {
        // Anchored to android.R.id.content, the root of the activity's content, so the snack bar
        // works on every screen whatever its layout.
        Snackbar.make(findViewById(android.R.id.content), message,
                duration != null ? duration : Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showSnackBar(@StringRes int resId, Integer duration) {
        showSnackBar(getString(resId), duration);
    }

    @Override
    public void onError(String message) {
        showSnackBar(message != null ? message : BasePresenter.DEFAULT_ERROR_MESSAGE);
    }

    @Override
    public void showMessage(String message) {
        // A null message also gets the general error text here, so the toast is not left empty.
        Toast.makeText(this, message != null ? message : BasePresenter.DEFAULT_ERROR_MESSAGE,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    public void openWebPageForUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Wipes the stored session and opens the login screen as the only screen left. On the login
     * screen itself the user just stays.
     */
    @Override
    public void setUserAsLoggedOut() {
        ((MvpApp) getApplication()).getComponent().getDataManager().setUserAsLoggedOut();
        if (!(this instanceof LoginActivity)) {
            Intent intent = LoginActivity.redirectToLoginActivity(this);
            // CLEAR_TASK with NEW_TASK empties the whole task, so pressing back on the login
            // screen cannot return to a screen of the logged-out session; finish also ends this
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Shares the invite deep link, which names the current user after "by=" as
     * DynamicLinkSuccessListener reads it.
     */
    public void onInviteClicked(MvpPresenter<?> presenter) {
        // The id is appended as it is, with no encoding: for an id of 42 the shared text is
        // DEEP_LINK_URL followed by 42.
        String link = AppConstants.DEEP_LINK_URL + presenter.getDataManager().getCurrentUserId();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(intent, "Invite friends"));
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, because a dialog still showing when its
        // activity is destroyed leaks its window.
        hideLoading();
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * A screen's own view setup; AlbumActivity, for one, calls it from onCreate after
     * setContentView.
     */
    protected abstract void setUp();
}
