/*
 * Runs the two verify-email network calls through DataManager and reports the results to the
 * attached view. Each call shows loading and hides the keyboard, subscribes on the io scheduler,
 * and delivers on the Android main thread. Each callback returns early if the view has detached.
 * Otherwise it hides loading, then forwards a non-null response to the view's bind method or
 * passes an ANError to handleApiError.
 */
package com.obmeno.albcupid.ui.settings.email;

import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.SimpleResponse;
import com.obmeno.albcupid.data.network.model.VerificationCodeRequest;
import com.obmeno.albcupid.data.network.model.VerificationIdResponse;
import com.obmeno.albcupid.data.network.model.VerifyEmailRequest;
import com.obmeno.albcupid.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class VerifyEmailPresenter<V extends VerifyEmailMvpView> extends BasePresenter<V>
        implements VerifyEmailMvpPresenter<V> {

    @Inject
    public VerifyEmailPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void doVerifyEmailApiCall(VerifyEmailRequest verifyEmailRequest) {
        // The view is used here without an isViewAttached check, unlike in the callbacks below.
        getMvpView().showLoading();
        getMvpView().hideKeyboard();
        getDataManager()
                .doVerifyEmailApiCall(verifyEmailRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<VerificationIdResponse>() {
                    @Override
                    public void onNext(VerificationIdResponse verificationIdResponse) {
                        // The reply can arrive after onDetach in the activity's onDestroy;
                        // returning early keeps it from driving a destroyed screen.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // A null response only hides the loader, and the screen stays on the email
                        // panel.
                        if (verificationIdResponse != null) {
                            getMvpView().bindEnterEmailResponse(verificationIdResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Errors other than ANError only hide the loader and are not reported to
                        // the user.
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
    public void doVerifyPinApiCall(VerificationCodeRequest verificationCodeRequest) {
        // Same flow as doVerifyEmailApiCall, with a success ending in bindVerifyPinResponse, which
        // leaves the screen.
        getMvpView().showLoading();
        getMvpView().hideKeyboard();
        getDataManager()
                .doVerifyPinApiCall(verificationCodeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (simpleResponse != null) {
                            getMvpView().bindVerifyPinResponse(simpleResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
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
