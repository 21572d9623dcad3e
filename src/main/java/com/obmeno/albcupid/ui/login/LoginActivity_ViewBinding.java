/*
 * Binds LoginActivity's layout to its fields and click handlers, like ButterKnife's generated
 * bindings. The constructor finds each required view by id, stores the two buttons in the
 * activity, and attaches debounced listeners that call the three click methods. It keeps the three
 * button views so unbind can remove those listeners and clear the activity's fields afterwards.
 */
package com.obmeno.albcupid.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity activity;

  public View loginButtonView;

  public View emailButtonView;

  public View termsButtonView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity activity) {
    // Uses the window's decor view as the root, so lookups search the whole window content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity activity, View source) {
    this.activity = activity;

    View view;
    // The help message view is required but its result is not stored. If that id is absent,
    // binding fails just as it would for a missing button.
    Utils.findRequiredViewAsType(source, R.id.help_message, "field 'mHelpTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginButton' and method 'onLoginWithFacebookClick'");
    activity.loginButton = Utils.castView(view, R.id.login_btn, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // A debouncing listener drops repeat clicks that come before the previous click has been
    // handled, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onLoginWithFacebookClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_with_email_btn, "field 'continueWithEmailButton' and method 'onLoginWithEmailClick'");
    activity.continueWithEmailButton = Utils.castView(view, R.id.continue_with_email_btn, "field 'continueWithEmailButton'", Button.class);
    emailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onLoginWithEmailClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_of_service_btn, "method 'onTermsOfServiceClick'");
    termsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onTermsOfServiceClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = activity;
    // Clearing activity first makes a second unbind call throw here instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.loginButton = null;
    target.continueWithEmailButton = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    emailButtonView.setOnClickListener(null);
    emailButtonView = null;
    termsButtonView.setOnClickListener(null);
    termsButtonView = null;
  }
}
