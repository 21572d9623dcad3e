/*
 * Declares the two network actions the register screen triggers: the email register or sign-in
 * request, and the code check. Results come back through RegisterMvpView.
 */
package com.obmeno.albcupid.ui.login.email;

import com.obmeno.albcupid.data.network.model.RegisterWithEmailRequest;
import com.obmeno.albcupid.data.network.model.VerificationCodeRequest;
import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.ui.base.MvpPresenter;

@PerActivity
public interface RegisterMvpPresenter<V extends RegisterMvpView> extends MvpPresenter<V> {

    void doRegisterWithEmailApiCall(RegisterWithEmailRequest registerWithEmailRequest);

    void doVerificationCodeApiCall(VerificationCodeRequest verificationCodeRequest);
}
