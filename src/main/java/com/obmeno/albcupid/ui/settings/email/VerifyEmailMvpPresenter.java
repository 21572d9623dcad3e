/*
 * Declares the two network steps the verify-email screen asks of its presenter: sending a code to
 * an address, then checking the entered code; marked @PerActivity.
 */
package com.obmeno.albcupid.ui.settings.email;

import com.obmeno.albcupid.data.network.model.VerificationCodeRequest;
import com.obmeno.albcupid.data.network.model.VerifyEmailRequest;
import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.ui.base.MvpPresenter;

@PerActivity
public interface VerifyEmailMvpPresenter<V extends VerifyEmailMvpView> extends MvpPresenter<V> {
    void doVerifyEmailApiCall(VerifyEmailRequest verifyEmailRequest);
    void doVerifyPinApiCall(VerificationCodeRequest verificationCodeRequest);
}
