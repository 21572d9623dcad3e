/*
 * Callbacks the presenter uses to return results: a verification id after register or sign-in,
 * then the registration result after the code check.
 */
package com.obmeno.albcupid.ui.login.email;

import com.obmeno.albcupid.data.network.model.RegisterResponse;
import com.obmeno.albcupid.data.network.model.VerificationIdResponse;
import com.obmeno.albcupid.ui.base.MvpView;

public interface RegisterMvpView extends MvpView {

    void bindRegisterWithEmailResponse(VerificationIdResponse verificationIdResponse);

    void bindVerificationCodeResponse(RegisterResponse registerResponse);
}
