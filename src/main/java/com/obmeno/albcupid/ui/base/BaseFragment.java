/*
 * Lets a fragment act as the MvpView of its presenter by handing each call to its host while
 * attached. Calls made before onAttach, after onDetach, or in a host that is not a BaseActivity
 * are dropped without effect. Subclasses do their view work in setUp(view), after attachment, so
 * getActivityComponent is already usable there.
 */
package com.obmeno.albcupid.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.obmeno.albcupid.injection.component.ActivityComponent;

/**
 * Base of every fragment. It shares the activity component of its BaseActivity and hands the
 * MvpView calls to it. setUp(view) runs once the fragment's view exists.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    /**
     * Set only when the host is a BaseActivity and cleared on detach; every forwarding method
     * checks it for null.
     */
    public BaseActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onAttach always comes before onViewCreated, so setUp can reach the activity and its
        // component.
        setUp(view);
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so the fragment neither keeps the old activity alive nor
        // forwards calls to it.
        activity = null;
        super.onDetach();
    }

    /**
     * Null while the fragment is not attached to a BaseActivity.
     */
    public ActivityComponent getActivityComponent() {
        return activity != null ? activity.getActivityComponent() : null;
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    public void showLoading() {
        // The fragment has no dialog of its own; it shares the activity's single progress dialog.
        if (activity != null) {
            activity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (activity != null) {
            activity.hideLoading();
        }
    }

    @Override
    public void onError(String message) {
        if (activity != null) {
            activity.onError(message);
        }
    }

    @Override
    public void showMessage(String message) {
        if (activity != null) {
            activity.showMessage(message);
        }
    }

    @Override
    public void showSnackBar(@StringRes int resId, Integer duration) {
        if (activity != null) {
            activity.showSnackBar(resId, duration);
        }
    }

    @Override
    public void hideKeyboard() {
        if (activity != null) {
            activity.hideKeyboard();
        }
    }

    @Override
    public void setUserAsLoggedOut() {
        if (activity != null) {
            activity.setUserAsLoggedOut();
        }
    }

    /**
     * Blocks the calling thread for the given milliseconds.
     */
    public void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // for code further up; the sleep then ends early.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Receives the view that onViewCreated was given.
     */
    protected abstract void setUp(View view);
}
