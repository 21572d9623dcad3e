/*
 * Runs a two-step email verification screen reached from settings: the user enters an address and
 * asks for a code, then types the code they received. Text watchers flag invalid input on each
 * edit, and the click handlers re-check the same rules before passing a request to the injected
 * presenter. When the presenter returns the send-code result, bindEnterEmailResponse stores the
 * verification id and replaces the email panel with the code panel. When it returns a verified
 * code, bindVerifyPinResponse shows the server message and opens SettingsActivity. The email and
 * verificationId fields carry state from the first step into the second.
 */
package com.obmeno.albcupid.ui.settings.email;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.SimpleResponse;
import com.obmeno.albcupid.data.network.model.VerificationCodeRequest;
import com.obmeno.albcupid.data.network.model.VerificationIdResponse;
import com.obmeno.albcupid.data.network.model.VerifyEmailRequest;
import com.obmeno.albcupid.ui.base.BaseActivity;
import com.obmeno.albcupid.ui.login.email.ValidationUtils;
import com.obmeno.albcupid.ui.settings.SettingsActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

public class VerifyEmailActivity extends BaseActivity implements VerifyEmailMvpView {

    /**
     * Public so the members injector can assign it directly; it is null until inject runs in
     * onCreate.
     */
    @Inject
    public VerifyEmailPresenter<VerifyEmailMvpView> presenter;

    @BindView(R.id.ll_enter_email)
    public LinearLayout mEnterEmailLl;
    @BindView(R.id.layout_enter_email)
    public TextInputLayout mEnterEmailTil;
    @BindView(R.id.et_enter_email)
    public TextInputEditText mEnterEmailTv;
    @BindView(R.id.send_code_btn)
    public Button mSendCodeBtn;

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
     * email is set when a valid address is submitted, and verificationId only when the server
     * answers that request; both start as null.
     */
    public String email, verificationId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_verify_email);
        // Injection has to come before onAttach, or presenter would still be null on the next
        // line.
        getActivityComponent().inject(this);
        presenter.onAttach(this);
        // Views are bound before setUp because setUp adds listeners to the bound text fields; the
        // returned Unbinder is passed to setUnBinder.
        setUnBinder(ButterKnife.bind(this));
        setUp();
    }

    @Override
    public void setUp() {
        mEnterEmailTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the whole trimmed text on every edit, so the error shows while the
                // address is incomplete and clears as soon as it passes the same check used by
                // onSendCodeClick.
                if (!ValidationUtils.isValidEmail(mEnterEmailTv.getText().toString().trim())) {
                    mEnterEmailTil.setError(getString(R.string.activity_register_with_email_email_error));
                } else {
                    mEnterEmailTil.setError(null);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mVerificationCodeTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same pattern as the email field, using the verification-code rule that
                // onVerifyClick applies again before sending.
                if (!ValidationUtils.isValidVerificationCode(mVerificationCodeTv.getText().toString().trim())) {
                    mVerificationCodeTil.setError(getString(R.string.activity_register_with_email_verification_code_error));
                } else {
                    mVerificationCodeTil.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void bindEnterEmailResponse(VerificationIdResponse response) {
        // The id is kept for the later VerificationCodeRequest, and the message shows the address
        // captured at send time rather than whatever the field holds now.
        verificationId = response.getVerificationId();
        mEmailMessageTv.setText(String.format(getString(R.string.activity_register_with_email_verification_text_1), email));
        mVerifyLl.setVisibility(View.VISIBLE);
        mEnterEmailLl.setVisibility(View.GONE);
    }

    @OnClick(R.id.send_code_btn)
    public void onSendCodeClick(View v) {
        // The handler only acts when it is invoked for the send button itself.
        if (v == mSendCodeBtn) {
            if (ValidationUtils.isValidEmail(mEnterEmailTv.getText().toString().trim())) {
                // Stored before the call so the message text, the verify request and a resend all
                // use the address that was actually submitted.
                email = mEnterEmailTv.getText().toString().trim();
                presenter.doVerifyEmailApiCall(new VerifyEmailRequest(email));
            } else {
                mEnterEmailTil.setError(getString(R.string.activity_register_with_email_email_error));
            }
        }
    }

    @OnClick(R.id.verify_btn)
    public void onVerifyClick(View v) {
        if (v == mVerifyBtn) {
            if (ValidationUtils.isValidVerificationCode(mVerificationCodeTv.getText().toString().trim())) {
                // The id from the send step, the trimmed code and the stored email travel together
                // in one request.
                presenter.doVerifyPinApiCall(new VerificationCodeRequest(verificationId, mVerificationCodeTv.getText().toString().trim(), email));
            } else {
                mVerificationCodeTil.setError(getString(R.string.activity_register_with_email_verification_code_error));
            }
        }
    }

    @Override
    public void bindVerifyPinResponse(SimpleResponse response) {
        showMessage(response.getMessage());
        // finish() removes this screen, so pressing back from settings does not return to the
        // verification flow.
        startActivity(new Intent(VerifyEmailActivity.this, SettingsActivity.class));
        finish();
    }

    @OnClick(R.id.tv_resend_link)
    public void onResendClick(View v) {
        if (v == mResendLinkTv) {
            // Reuses the stored address to request another code.
            presenter.doVerifyEmailApiCall(new VerifyEmailRequest(email));
            showSnackBar("Verification code sent, please check you email again.", 4000);
        }
    }

    @OnClick(R.id.nav_back_btn)
    public void onBackButtonClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaching first means late network callbacks, which check isViewAttached, return without
        // touching this activity.
        presenter.onDetach();
        super.onDestroy();
    }
}
