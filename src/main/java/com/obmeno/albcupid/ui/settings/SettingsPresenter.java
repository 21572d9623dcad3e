/*
 * Runs the settings screen's network calls through DataManager and turns their results into view
 * updates. Each method subscribes an RxJava observer that does its work on the io scheduler and
 * receives callbacks on the Android main thread. Each callback that touches the view first checks
 * isViewAttached, because a response can arrive after the activity has detached. A TERMINATED
 * status change chains into doLogout, and doLogout clears the local session whether the server
 * call succeeds or fails.
 */
package com.obmeno.albcupid.ui.settings;

import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.ProfileStatusRequest;
import com.obmeno.albcupid.data.network.model.SettingsRequest;
import com.obmeno.albcupid.data.network.model.SettingsResponse;
import com.obmeno.albcupid.data.network.model.SimpleResponse;
import com.obmeno.albcupid.enums.ProfileStatus;
import com.obmeno.albcupid.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SettingsPresenter<V extends SettingsMvpView> extends BasePresenter<V> implements SettingsMvpPresenter<V> {

    @Inject
    public SettingsPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getSettingsApiCall() {
        // Loading is shown before subscribing and hidden on the first result or on error. A null
        // result hides it without binding anything.
        getMvpView().showLoading();
        getDataManager().getSettingsApiCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SettingsResponse>() {
                    @Override
                    public void onNext(SettingsResponse settingsResponse) {
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                            if (settingsResponse != null) {
                                getMvpView().bindSettingsResponse(settingsResponse);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Only an ANError goes to handleApiError; any other throwable just stops
                        // the loading indicator.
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
    public void updateSettings(SettingsRequest settingsRequest) {
        // No loading indicator is shown here, so a switch tap updates the server quietly while the
        // switch already displays the new value.
        getDataManager().doSettingsApiCall(settingsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        isViewAttached();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Errors that are not ANError are dropped without reaching the view.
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
    public void changeProfileStatus(final ProfileStatusRequest request) {
        getDataManager().doProfileStatus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse response) {
                        if (isViewAttached()) {
                            // The branch follows the status that was sent, not anything in the
                            // response. INACTIVE reports the profile as not active, ACTIVE as
                            // active, and TERMINATED starts a logout; any other status changes
                            // nothing on screen.
                            if (ProfileStatus.INACTIVE.name().equals(request.getStatus())) {
                                getMvpView().bindProfileStatusResponse(false);
                            } else if (ProfileStatus.ACTIVE.name().equals(request.getStatus())) {
                                getMvpView().bindProfileStatusResponse(true);
                            } else if (ProfileStatus.TERMINATED.name().equals(request.getStatus())) {
                                doLogout();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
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
    public void doLogout() {
        getDataManager().doLogoutApiCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        // The local session is cleared before the view is told, and it is cleared
                        // even when no view is attached.
                        getDataManager().setUserAsLoggedOut();
                        if (isViewAttached()) getMvpView().setUserAsLoggedOut();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure takes the same path as success, so the user ends up logged out
                        // locally even if the server call fails.
                        getDataManager().setUserAsLoggedOut();
                        if (isViewAttached()) getMvpView().setUserAsLoggedOut();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
