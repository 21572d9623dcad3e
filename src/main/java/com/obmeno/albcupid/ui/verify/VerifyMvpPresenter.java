/*
 * Operations the verification screen asks of its presenter: load the user's photos and submit a
 * verification request.
 */
package com.obmeno.albcupid.ui.verify;

import com.obmeno.albcupid.data.network.model.VerifyRequest;
import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.ui.base.MvpPresenter;

@PerActivity
public interface VerifyMvpPresenter<V extends VerifyMvpView> extends MvpPresenter<V> {
    void fetchPhotos();
    void verifyAccount(VerifyRequest request);
}
