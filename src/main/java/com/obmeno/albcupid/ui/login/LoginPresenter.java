/*
 * Login screen presenter that sends login or registration requests through the DataManager. Each
 * response marks the user as logged in, sends the view to the welcome or main screen based on the
 * first-time flag, and then updates the FCM token. Callbacks check isViewAttached first, so a
 * response that arrives after onDetach changes nothing.
 */
package com.obmeno.albcupid.ui.login;

import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.LoginRequest;
import com.obmeno.albcupid.data.network.model.RegisterRequest;
import com.obmeno.albcupid.data.network.model.RegisterResponse;
import com.obmeno.albcupid.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginPresenter<V extends LoginMvpView> extends BasePresenter<V>
        implements LoginMvpPresenter<V> {

    @Inject
    public LoginPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void doLoginApiCall(LoginRequest request) {
        // The request runs on the IO scheduler, and results come back on the main thread because
        // they touch the view.
        getDataManager().doLoginApiCall(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<RegisterResponse>() {
                    @Override
                    public void onNext(RegisterResponse registerResponse) {
                        // If the view has detached, the response is dropped whole, including
                        // saving the login.
                        if (isViewAttached()) {
                            getDataManager().setUserAsLoggedIn(registerResponse);
                            // First-time users go to the welcome screen. Everyone else goes to the
                            // main screen.
                            if (registerResponse.getUser().getFirstTimeUser()) {
                                getMvpView().redirectToWelcomeActivity();
                            } else {
                                getMvpView().redirectToMainActivity();
                            }
                            // The token update comes after setUserAsLoggedIn, so it runs with the
                            // new login saved.
                            getDataManager().updateFcmToken();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only ANError failures reach handleApiError. This path does not hide the
                        // loading indicator.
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
    public void doRegisterApiCall(RegisterRequest request) {
        // Same flow as doLoginApiCall, but the request carries the Facebook access token to the
        // registration endpoint.
        getDataManager().doRegisterApiCall(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<RegisterResponse>() {
                    @Override
                    public void onNext(RegisterResponse registerResponse) {
                        if (isViewAttached()) {
                            getDataManager().setUserAsLoggedIn(registerResponse);
                            if (registerResponse.getUser().getFirstTimeUser()) {
                                getMvpView().redirectToWelcomeActivity();
                            } else {
                                getMvpView().redirectToMainActivity();
                            }
                            getDataManager().updateFcmToken();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The activity showed the loading before this call; a refusal must clear it.
                        getMvpView().hideLoading();
                        // Errors of other types only clear the loading indicator.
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
