/*
 * Runs an email sign-up, sign-in and code-verification screen built from three LinearLayout
 * panels, of which links and server responses show one at a time. Taps validate the inputs locally
 * and then pass a request to the injected presenter. The presenter replies through
 * bindRegisterWithEmailResponse, which stores the verification id and shows the code panel, or
 * through bindVerificationCodeResponse, which picks the next screen. The fields verificationId and
 * email carry state from the register or sign-in round into the verify and resend calls, so a
 * verify depends on an earlier response. onCreate must inject before it attaches the presenter,
 * and must bind views before setUp reads them.
 */
package com.obmeno.albcupid.ui.login.email;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.RegisterResponse;
import com.obmeno.albcupid.data.network.model.RegisterWithEmailRequest;
import com.obmeno.albcupid.data.network.model.VerificationCodeRequest;
import com.obmeno.albcupid.data.network.model.VerificationIdResponse;
import com.obmeno.albcupid.ui.base.BaseActivity;
import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.ui.welcome.WelcomeActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity implements RegisterMvpView {

    /**
     * Written by RegisterActivity_MembersInjector when getActivityComponent().inject(this) runs in
     * onCreate. It is null before that call.
     */
    @Inject
    public RegisterMvpPresenter<RegisterMvpView> presenter;

    @BindView(R.id.ll_signup)
    public LinearLayout mSignupLl;

    @BindView(R.id.tv_signin_link)
    public TextView mSigninLinkTv;

    @BindView(R.id.register_btn)
    public Button mRegisterBtn;

    @BindView(R.id.layout_first_name)
    public TextInputLayout mFirstNameTil;

    @BindView(R.id.et_first_name)
    public TextInputEditText mFirstNameTv;

    @BindView(R.id.layout_last_name)
    public TextInputLayout mLastNameTil;

    @BindView(R.id.et_last_name)
    public TextInputEditText mLastNameTv;

    @BindView(R.id.layout_email)
    public TextInputLayout mEmailTil;

    @BindView(R.id.et_email)
    public TextInputEditText mEmailTv;

    @BindView(R.id.tv_terms)
    public TextView mTermsTv;

    @BindView(R.id.ll_signin)
    public LinearLayout mSigninLl;

    @BindView(R.id.tv_signup_link)
    public TextView mSignupLinkTv;

    @BindView(R.id.layout_signin_email)
    public TextInputLayout mSigninEmailTil;

    @BindView(R.id.et_signin_email)
    public TextInputEditText mSigninEmailTv;

    @BindView(R.id.signin_btn)
    public Button mSigninBtn;

    @BindView(R.id.ll_verify)
    public LinearLayout mVerifyLl;

    @BindView(R.id.layout_verification_code)
    public TextInputLayout mVerificationCodeTil;

    @BindView(R.id.et_verification_code)
    public TextInputEditText mVerificationCodeTv;

    @BindView(R.id.verify_btn)
    public Button mVerifyBtn;

    @BindView(R.id.tv_email_message)
    public TextView mEmailMessageTv;

    @BindView(R.id.tv_resend_link)
    public TextView mResendLinkTv;

    /**
     * Id taken from the latest register or sign-in response and sent back with the code in
     * onVerifyClick. It stays null until bindRegisterWithEmailResponse has run at least once.
     */
    public String verificationId;
    /**
     * Trimmed email of the latest submitted register or sign-in. The verify, resend and
     * verification message all reuse it.
     */
    public String email;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_with_email);
        // Injection must come first, because presenter is null until this call and onAttach on the
        // next line would fail.
        getActivityComponent().inject(this);
        presenter.onAttach(this);
        // Binding after setContentView ensures the views exist, and setUp must follow it because
        // it dereferences every bound field.
        setUnBinder(ButterKnife.bind(this));

        setUp();
    }

    @Override
    public void setUp() {

        SpannableString already_member_span = new SpannableString(String.format(getString(R.string.activity_register_with_email_already_member)));
        ClickableSpan clickableForSignin = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Showing sign-in hides the other two panels and resets the registration and code
                // inputs, so coming back to sign-up starts blank.
                mSigninLl.setVisibility(View.VISIBLE);
                mSignupLl.setVisibility(View.GONE);
                mVerifyLl.setVisibility(View.GONE);

                // Texts are cleared before errors because setText(null) fires the watchers added
                // below, which flag the now-empty fields. The setError(null) calls that follow
                // undo those flags.
                mLastNameTv.setText(null);
                mFirstNameTv.setText(null);
                mEmailTv.setText(null);
                mLastNameTil.setError(null);
                mFirstNameTil.setError(null);
                mEmailTil.setError(null);

                mVerificationCodeTv.setText(null);
                mVerificationCodeTil.setError(null);
            }
        };
        // The link covers fixed character offsets 25 to 31 of the localized string, so a new
        // wording or translation must keep the link word at those positions. An end offset past
        // the string's length makes setSpan throw.
        already_member_span.setSpan(clickableForSignin, 25, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSigninLinkTv.setText(already_member_span);
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the text does
        // not react.
        mSigninLinkTv.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString terms_span = new SpannableString(String.format(getString(R.string.activity_register_with_email_terms)));
        ClickableSpan clickableForTerms = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openWebPageForUrl("https://app.example/terms.html");
            }
        };
        // Characters 70 to 81 of the terms string are the clickable part, with the same offset
        // rule as the sign-in link.
        terms_span.setSpan(clickableForTerms, 70, 82, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTermsTv.setText(terms_span);
        mTermsTv.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString new_user_span = new SpannableString(String.format(getString(R.string.activity_register_with_email_new_user)));
        ClickableSpan clickableForSignup = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Switching to sign-up clears only the sign-in email and the code, again text
                // first and then errors, because clearing the text fires the watchers.
                mSignupLl.setVisibility(View.VISIBLE);
                mSigninLl.setVisibility(View.GONE);
                mVerifyLl.setVisibility(View.GONE);

                mSigninEmailTv.setText(null);
                mSigninEmailTil.setError(null);

                mVerificationCodeTv.setText(null);
                mVerificationCodeTil.setError(null);
            }
        };
        // Clickable range is characters 10 to 26 of the new-user string.
        new_user_span.setSpan(clickableForSignup, 10, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSignupLinkTv.setText(new_user_span);
        mSignupLinkTv.setMovementMethod(LinkMovementMethod.getInstance());

        // Each watcher revalidates the whole field on every text change and either sets or clears
        // that field's error. The before and after callbacks are empty.
        mFirstNameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // A trimmed length under 2 is an error. For example, "A " trims to "A" with length
                // 1 and is flagged, while "Al" passes.
                if(mFirstNameTv.getText().toString().trim().length() < 2) {
                    mFirstNameTil.setError(String.format(getString(R.string.activity_register_with_email_first_name_error)));
                } else {
                    mFirstNameTil.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mLastNameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(mLastNameTv.getText().toString().trim().length() < 2) {
                    mLastNameTil.setError(String.format(getString(R.string.activity_register_with_email_last_name_error)));
                } else {
                    mLastNameTil.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEmailTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The same email check as onRegisterClick, so the live error and the submit test
                // agree.
                if(!ValidationUtils.isValidEmail(mEmailTv.getText().toString().trim())) {
                    mEmailTil.setError(String.format(getString(R.string.activity_register_with_email_email_error)));
                } else {
                    mEmailTil.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mSigninEmailTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(!ValidationUtils.isValidEmail(mSigninEmailTv.getText().toString().trim())) {
                    mSigninEmailTil.setError(getString(R.string.activity_register_with_email_email_error));
                } else {
                    mSigninEmailTil.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mVerificationCodeTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Uses the same ValidationUtils check that onVerifyClick applies before sending.
                if(!ValidationUtils.isValidVerificationCode(mVerificationCodeTv.getText().toString().trim())) {
                    mVerificationCodeTil.setError(getString(R.string.activity_register_with_email_verification_code_error));
                } else {
                    mVerificationCodeTil.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Sends a registration only when both trimmed names have at least 2 characters and the trimmed
     * email is valid. Otherwise it sets the error text on all three fields, whichever check
     * failed.
     */
    @OnClick(R.id.register_btn)
    public void onRegisterClick(View view) {
        if(view == mRegisterBtn) {

            if (mFirstNameTv.getText().toString().trim().length() > 1 && mLastNameTv.getText().toString().trim().length() > 1 && ValidationUtils.isValidEmail(mEmailTv.getText().toString().trim())) {
                email = mEmailTv.getText().toString().trim();
                // The names are sent untrimmed while the email is trimmed. The trimmed email is
                // stored first so that verify and resend can reuse it.
                presenter.doRegisterWithEmailApiCall(new RegisterWithEmailRequest(mFirstNameTv.getText().toString(),
                        mLastNameTv.getText().toString(),
                        email));
            } else {
                mLastNameTil.setError(getString(R.string.activity_register_with_email_last_name_error));
                mFirstNameTil.setError(getString(R.string.activity_register_with_email_first_name_error));
                mEmailTil.setError(getString(R.string.activity_register_with_email_email_error));
            }
        }
    }

    @OnClick(R.id.signin_btn)
    public void onSigninClick(View view) {
        if(view == mSigninBtn) {
            if (ValidationUtils.isValidEmail(mSigninEmailTv.getText().toString().trim())) {
                // Sign-in uses the same endpoint as registration, with the email only
                email = mSigninEmailTv.getText().toString().trim();
                // The reply comes through the same bindRegisterWithEmailResponse as registration,
                // so both paths end on the code panel.
                presenter.doRegisterWithEmailApiCall(new RegisterWithEmailRequest(email));
            } else {
                mSigninEmailTil.setError(getString(R.string.activity_register_with_email_email_error));
            }
        }
    }

    @OnClick(R.id.verify_btn)
    public void onVerifyClick(View view) {
        // With an invalid code only the error is shown and no request is made.
        if(view == mVerifyBtn) {
            if (ValidationUtils.isValidVerificationCode(mVerificationCodeTv.getText().toString().trim())) {
                // The code is sent trimmed. verificationId and email come from the most recent
                // register or sign-in round.
                presenter.doVerificationCodeApiCall(new VerificationCodeRequest(verificationId, mVerificationCodeTv.getText().toString().trim(), email));
            } else {
                mVerificationCodeTil.setError(getString(R.string.activity_register_with_email_verification_code_error));
            }
        }
    }

    @OnClick(R.id.tv_resend_link)
    public void onResendClick(View view) {
        if(view == mResendLinkTv) {
            // Repeats the registration request using the current name fields and the stored email.
            // A new response overwrites verificationId, so only the latest code's id is sent by
            // verify.
            presenter.doRegisterWithEmailApiCall(new RegisterWithEmailRequest(mFirstNameTv.getText().toString(),
                    mLastNameTv.getText().toString(),
                    email));
            // Shown as soon as the request is handed off, without waiting for the response.
            showSnackBar("Verification code sent, please check you email again.");
        }

    }

    @Override
    public void bindRegisterWithEmailResponse(VerificationIdResponse response) {
        // Replacing the id here is what ties the next onVerifyClick to this round.
        verificationId = response.getVerificationId();

        // Fills the message's format placeholder with the stored email, then leaves only the
        // verify panel visible.
        mEmailMessageTv.setText(String.format(getString(R.string.activity_register_with_email_verification_text_1), email));
        mVerifyLl.setVisibility(View.VISIBLE);
        mSigninLl.setVisibility(View.GONE);
        mSignupLl.setVisibility(View.GONE);
    }

    @Override
    public void bindVerificationCodeResponse(RegisterResponse response) {
        // The screen is left only when the presenter reports a logged-in user. First-time users go
        // to WelcomeActivity and everyone else to MainActivity, and finish() takes this screen off
        // the back stack.
        if(presenter.isUserLoggedIn()) {
            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
            startActivity(response.getUser().getFirstTimeUser() ? new Intent(RegisterActivity.this, WelcomeActivity.class) : intent);
            finish();
        }
        else{
            setUserAsLoggedOut();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with onAttach in onCreate and runs before the activity's own teardown.
        presenter.onDetach();
        super.onDestroy();
    }
}
