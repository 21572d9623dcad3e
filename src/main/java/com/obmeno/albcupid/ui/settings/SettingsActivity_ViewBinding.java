/*
 * Connects SettingsActivity to its layout. The constructor finds each required view by id, stores
 * it in the activity's fields, and routes its clicks to the matching activity method; unbind later
 * clears those fields and listeners. A missing view, or one of the wrong type, throws during
 * construction with a message naming the field or method that needed it. The View fields here keep
 * the clickable views only so that unbind can remove their listeners.
 */
package com.obmeno.albcupid.ui.settings;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  public SettingsActivity target;

  public View onHoldView;

  public View pushNotificationsView;

  public View emailNotificationsView;

  public View emailView;

  public View privacyView;

  public View termsView;

  public View faqView;

  public View backView;

  public View logoutView;

  public View deleteAccountView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception text, when the id is not found.
    view = Utils.findRequiredView(source, R.id.on_hold_btn, "field 'onHoldSwitch' and method 'onCheckedChangedOnHold'");
    target.onHoldSwitch = Utils.castView(view, R.id.on_hold_btn, "field 'onHoldSwitch'", Switch.class);
    onHoldView = view;
    // The debouncing listener ignores further clicks until the main thread runs its posted reset,
    // so a fast double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCheckedChangedOnHold(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_notifications_btn, "field 'pushNotificationsSwitch' and method 'onCheckedPushNotifications'");
    target.pushNotificationsSwitch = Utils.castView(view, R.id.push_notifications_btn, "field 'pushNotificationsSwitch'", Switch.class);
    pushNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCheckedPushNotifications(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_notifications_btn, "field 'emailNotificationsSwitch' and method 'onCheckedEmailNotifications'");
    target.emailNotificationsSwitch = Utils.castView(view, R.id.email_notifications_btn, "field 'emailNotificationsSwitch'", Switch.class);
    emailNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCheckedEmailNotifications(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_txt, "field 'mEmail' and method 'onVerifyEmailClick'");
    target.mEmail = Utils.castView(view, R.id.email_txt, "field 'mEmail'", TextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVerifyEmailClick(clicked);
      }
    });
    // The activity keeps no field for this view, but it must still be present in the layout.
    Utils.findRequiredViewAsType(source, R.id.email_error_txt, "field 'mEmailError'", TextView.class);
    // Views without a click handler are found and cast in one step and need no View field here.
    target.mAppVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'mAppVersion'", TextView.class);
    // The link and action buttons only get click handlers; the activity keeps no reference to
    // them.
    view = Utils.findRequiredView(source, R.id.privacy_btn, "method 'onPrivacyButtonClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrivacyButtonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_btn, "method 'onTermsButtonClick'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTermsButtonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_btn, "method 'onFaqButtonClick'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFaqButtonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back_btn, "method 'onBackButtonClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.logout(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_account_btn, "method 'deleteAccount'");
    deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deleteAccount(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references into the view tree, so the views can be
    // collected once the activity is gone.
    target.onHoldSwitch = null;
    target.pushNotificationsSwitch = null;
    target.emailNotificationsSwitch = null;
    target.mEmail = null;
    target.mAppVersion = null;

    // Each anonymous listener holds the activity as target, so removing the listeners releases
    // that reference too.
    onHoldView.setOnClickListener(null);
    onHoldView = null;
    pushNotificationsView.setOnClickListener(null);
    pushNotificationsView = null;
    emailNotificationsView.setOnClickListener(null);
    emailNotificationsView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    backView.setOnClickListener(null);
    backView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;
  }
}
