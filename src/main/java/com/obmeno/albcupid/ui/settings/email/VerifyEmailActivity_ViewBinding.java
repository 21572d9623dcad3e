/*
 * Connects VerifyEmailActivity's annotated view fields and click handlers to the inflated layout,
 * and undoes that on unbind. The constructor looks up each id under the given root and fails with
 * the quoted field or method name if a required view is missing or has the wrong type. Each click
 * is routed through a DebouncingOnClickListener, which filters rapid repeated clicks. The four
 * clickable views are kept in fields so unbind can remove their listeners; unbind also nulls the
 * activity's view fields and can run only once.
 */
package com.obmeno.albcupid.ui.settings.email;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class VerifyEmailActivity_ViewBinding implements Unbinder {
  public VerifyEmailActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  public View sendCodeView;

  public View verifyView;

  public View resendLinkView;

  public View backButtonView;

  @UiThread
  public VerifyEmailActivity_ViewBinding(VerifyEmailActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so setContentView
    // must already have run; VerifyEmailActivity.onCreate calls it before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyEmailActivity_ViewBinding(final VerifyEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mEnterEmailLl = Utils.findRequiredViewAsType(source, R.id.ll_enter_email, "field 'mEnterEmailLl'", LinearLayout.class);
    target.mEnterEmailTil = Utils.findRequiredViewAsType(source, R.id.layout_enter_email, "field 'mEnterEmailTil'", TextInputLayout.class);
    target.mEnterEmailTv = Utils.findRequiredViewAsType(source, R.id.et_enter_email, "field 'mEnterEmailTv'", TextInputEditText.class);
    // The button serves as both a field and a click source, so it is found once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.send_code_btn, "field 'mSendCodeBtn' and method 'onSendCodeClick'");
    target.mSendCodeBtn = Utils.castView(view, R.id.send_code_btn, "field 'mSendCodeBtn'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendCodeClick(v);
      }
    });
    target.mVerifyLl = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'mVerifyLl'", LinearLayout.class);
    target.mVerificationCodeTil = Utils.findRequiredViewAsType(source, R.id.layout_verification_code, "field 'mVerificationCodeTil'", TextInputLayout.class);
    target.mVerificationCodeTv = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mVerificationCodeTv'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.verify_btn, "field 'mVerifyBtn' and method 'onVerifyClick'");
    target.mVerifyBtn = Utils.castView(view, R.id.verify_btn, "field 'mVerifyBtn'", Button.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVerifyClick(v);
      }
    });
    target.mEmailMessageTv = Utils.findRequiredViewAsType(source, R.id.tv_email_message, "field 'mEmailMessageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resend_link, "field 'mResendLinkTv' and method 'onResendClick'");
    target.mResendLinkTv = Utils.castView(view, R.id.tv_resend_link, "field 'mResendLinkTv'", TextView.class);
    resendLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendClick(v);
      }
    });
    // nav_back_btn has no field on the activity, only a handler, so the view is held just in
    // backButtonView.
    view = Utils.findRequiredView(source, R.id.nav_back_btn, "method 'onBackButtonClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyEmailActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnterEmailLl = null;
    target.mEnterEmailTil = null;
    target.mEnterEmailTv = null;
    target.mSendCodeBtn = null;
    target.mVerifyLl = null;
    target.mVerificationCodeTil = null;
    target.mVerificationCodeTv = null;
    target.mVerifyBtn = null;
    target.mEmailMessageTv = null;
    target.mResendLinkTv = null;

    // Listeners are removed so the views no longer reference the anonymous listeners, which
    // capture the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
    resendLinkView.setOnClickListener(null);
    resendLinkView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
