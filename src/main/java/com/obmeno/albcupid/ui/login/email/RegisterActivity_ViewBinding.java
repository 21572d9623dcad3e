/*
 * Looks up each view of RegisterActivity's layout by id, assigns it to the matching public field,
 * and attaches click listeners that forward register, sign-in, verify and resend taps to the
 * activity's handlers. The four clickable views are also kept in fields of this class so that
 * unbind can detach their listeners. unbind works once: it clears the target, nulls every view
 * field and listener, and throws on a second call.
 */
package com.obmeno.albcupid.ui.login.email;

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

public class RegisterActivity_ViewBinding implements Unbinder {

    public RegisterActivity target;
    public View registerBtnView;
    public View signinBtnView;
    public View verifyBtnView;
    public View resendLinkView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The one-argument form searches the window's decor view, so it only works after
        // setContentView has inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.mSignupLl = Utils.findRequiredViewAsType(source, R.id.ll_signup, "field 'mSignupLl'", LinearLayout.class);
        target.mSigninLinkTv = Utils.findRequiredViewAsType(source, R.id.tv_signin_link, "field 'mSigninLinkTv'", TextView.class);
        // For clickable views the plain View is kept first so the listener can be attached to it.
        // castView then stores it, typed, in the activity field.
        registerBtnView = Utils.findRequiredView(source, R.id.register_btn, "field 'mRegisterBtn' and method 'onRegisterClick'");
        target.mRegisterBtn = Utils.castView(registerBtnView, R.id.register_btn, "field 'mRegisterBtn'", Button.class);

        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
        // double tap does not fire the handler twice.
        registerBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The tapped view is passed on, and onRegisterClick compares it with mRegisterBtn
                // before acting.
                target.onRegisterClick(clicked);
            }
        });

        target.mFirstNameTil = Utils.findRequiredViewAsType(source, R.id.layout_first_name, "field 'mFirstNameTil'", TextInputLayout.class);
        target.mFirstNameTv = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'mFirstNameTv'", TextInputEditText.class);
        target.mLastNameTil = Utils.findRequiredViewAsType(source, R.id.layout_last_name, "field 'mLastNameTil'", TextInputLayout.class);
        target.mLastNameTv = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'mLastNameTv'", TextInputEditText.class);
        target.mEmailTil = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'mEmailTil'", TextInputLayout.class);
        target.mEmailTv = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailTv'", TextInputEditText.class);
        target.mTermsTv = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'mTermsTv'", TextView.class);
        target.mSigninLl = Utils.findRequiredViewAsType(source, R.id.ll_signin, "field 'mSigninLl'", LinearLayout.class);
        target.mSignupLinkTv = Utils.findRequiredViewAsType(source, R.id.tv_signup_link, "field 'mSignupLinkTv'", TextView.class);
        target.mSigninEmailTil = Utils.findRequiredViewAsType(source, R.id.layout_signin_email, "field 'mSigninEmailTil'", TextInputLayout.class);
        target.mSigninEmailTv = Utils.findRequiredViewAsType(source, R.id.et_signin_email, "field 'mSigninEmailTv'", TextInputEditText.class);
        signinBtnView = Utils.findRequiredView(source, R.id.signin_btn, "field 'mSigninBtn' and method 'onSigninClick'");
        target.mSigninBtn = Utils.castView(signinBtnView, R.id.signin_btn, "field 'mSigninBtn'", Button.class);

        signinBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSigninClick(clicked);
            }
        });

        target.mVerifyLl = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'mVerifyLl'", LinearLayout.class);
        target.mVerificationCodeTil = Utils.findRequiredViewAsType(source, R.id.layout_verification_code, "field 'mVerificationCodeTil'", TextInputLayout.class);
        target.mVerificationCodeTv = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mVerificationCodeTv'", TextInputEditText.class);
        verifyBtnView = Utils.findRequiredView(source, R.id.verify_btn, "field 'mVerifyBtn' and method 'onVerifyClick'");
        target.mVerifyBtn = Utils.castView(verifyBtnView, R.id.verify_btn, "field 'mVerifyBtn'", Button.class);

        verifyBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onVerifyClick(clicked);
            }
        });

        target.mEmailMessageTv = Utils.findRequiredViewAsType(source, R.id.tv_email_message, "field 'mEmailMessageTv'", TextView.class);
        resendLinkView = Utils.findRequiredView(source, R.id.tv_resend_link, "field 'mResendLinkTv' and method 'onResendClick'");
        target.mResendLinkTv = Utils.castView(resendLinkView, R.id.tv_resend_link, "field 'mResendLinkTv'", TextView.class);

        resendLinkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onResendClick(clicked);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {

        // Local copy, because this.target is cleared before the activity's fields are nulled
        // through it.
        RegisterActivity target = this.target;
        // A second unbind finds the target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        // From here on the activity's view fields are null, so they must not be read after unbind.
        target.mSignupLl = null;
        target.mSigninLinkTv = null;
        target.mRegisterBtn = null;
        target.mFirstNameTil = null;
        target.mFirstNameTv = null;
        target.mLastNameTil = null;
        target.mLastNameTv = null;
        target.mEmailTil = null;
        target.mEmailTv = null;
        target.mTermsTv = null;
        target.mSigninLl = null;
        target.mSignupLinkTv = null;
        target.mSigninEmailTil = null;
        target.mSigninEmailTv = null;
        target.mSigninBtn = null;
        target.mVerifyLl = null;
        target.mVerificationCodeTil = null;
        target.mVerificationCodeTv = null;
        target.mVerifyBtn = null;
        target.mEmailMessageTv = null;
        target.mResendLinkTv = null;

        // Detaching the listeners stops these views from calling into the activity after it is
        // released.
        registerBtnView.setOnClickListener(null);
        registerBtnView = null;
        signinBtnView.setOnClickListener(null);
        signinBtnView = null;
        verifyBtnView.setOnClickListener(null);
        verifyBtnView = null;
        resendLinkView.setOnClickListener(null);
        resendLinkView = null;

    }
}
