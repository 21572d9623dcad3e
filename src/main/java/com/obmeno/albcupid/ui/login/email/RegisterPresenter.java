/*
 * Drives a two-step email sign-up. doRegisterWithEmailApiCall sends the registration request and
 * hands the returned verification id to the view. doVerificationCodeApiCall then sends the code
 * and, on success, stores the user as logged in and updates the push token. Both requests run on
 * the io scheduler and deliver their results on the Android main thread. Loading is shown before
 * subscribing and hidden on result or error, and callbacks that arrive after the view detaches are
 * dropped.
 */
package com.obmeno.albcupid.ui.login.email;

import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.RegisterResponse;
import com.obmeno.albcupid.data.network.model.RegisterWithEmailRequest;
import com.obmeno.albcupid.data.network.model.VerificationCodeRequest;
import com.obmeno.albcupid.data.network.model.VerificationIdResponse;
import com.obmeno.albcupid.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RegisterPresenter<V extends RegisterMvpView> extends BasePresenter<V> implements RegisterMvpPresenter<V> {

    @Inject
    public RegisterPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void doRegisterWithEmailApiCall(RegisterWithEmailRequest registerWithEmailRequest) {
        // Loading is shown before the request starts, and either onNext or onError hides it once
        // the single result or failure arrives.
        getMvpView().showLoading();
        getDataManager().doRegisterWithEmailApiCall(registerWithEmailRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<VerificationIdResponse>() {
                    @Override
                    public void onNext(VerificationIdResponse response) {
                        // The view can detach while the request is in flight. Returning early
                        // keeps the callback from touching a detached view.
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        // A null response only hides loading; nothing is bound.
                        if (response != null)
                            getMvpView().bindRegisterWithEmailResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) return;

                        getMvpView().hideLoading();

                        // Only ANError failures reach handleApiError; any other throwable just
                        // ends with loading hidden.
                        if (e instanceof ANError) {
                            handleApiError((ANError) e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void doVerificationCodeApiCall(VerificationCodeRequest verificationCodeRequest) {
        getMvpView().showLoading();
        getDataManager().doVerificationCodeApiCall(verificationCodeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<RegisterResponse>() {
                    @Override
                    public void onNext(RegisterResponse response) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        // The response is saved as the logged-in user before the view is bound,
                        // and the push-token update runs after both.
                        getDataManager().setUserAsLoggedIn(response);
                        if (response != null)
                            getMvpView().bindVerificationCodeResponse(response);
                        getDataManager().updateFcmToken();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) return;

                        getMvpView().hideLoading();

                        if (e instanceof ANError) {
                            handleApiError((ANError) e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
