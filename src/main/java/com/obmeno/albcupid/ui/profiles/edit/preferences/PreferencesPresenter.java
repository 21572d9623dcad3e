/*
 * Runs the two preferences network calls for the attached view. Each method shows the loading
 * indicator, subscribes to the DataManager call on the io scheduler and receives the result on the
 * Android main thread. When a result or an error arrives, it does nothing if no view is attached.
 * Otherwise it hides the indicator, passes a non-null result to the view's bind method, and hands
 * ANError failures to handleApiError; other errors only hide the indicator.
 */
package com.obmeno.albcupid.ui.profiles.edit.preferences;

import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.PreferencesRequest;
import com.obmeno.albcupid.data.network.model.PreferencesResponse;
import com.obmeno.albcupid.data.network.model.SimpleResponse;
import com.obmeno.albcupid.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PreferencesPresenter<V extends PreferencesMvpView> extends BasePresenter<V> implements PreferencesMvpPresenter<V> {
    @Inject
    public PreferencesPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getPreferences() {
        // getMvpView is used here without the attached check, so a view must be attached when this
        // is called.
        getMvpView().showLoading();
        getDataManager()
                .getPreferencesApiCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<PreferencesResponse>() {
                    @Override
                    public void onNext(PreferencesResponse response) {
                        // The response can arrive after the view has detached; in that case it is
                        // ignored and the loading indicator is left to the view's own lifecycle.
                        if (isViewAttached()) {
                            getMvpView().hideLoading();

                            // A null response still hides the indicator but binds nothing.
                            if (response != null) {
                                getMvpView().bindPreferencesResponse(response);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();
                        // Errors of other types get no message, only the hidden indicator.
                        if (e instanceof ANError) {
                            handleApiError((ANError) e);
                        }
                    }

                    // Nothing is needed on completion, since onNext and onError do all the work.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updatePreferences(PreferencesRequest preferencesRequest) {
        // As with getPreferences, a view must be attached when this is called.
        getMvpView().showLoading();
        getDataManager()
                .doPreferencesApiCall(preferencesRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse response) {
                        if (isViewAttached()) {
                            getMvpView().hideLoading();

                            if (response != null) {
                                // On success the fragment's bindUpdatePreferencesResponse
                                // broadcasts the refresh action.
                                getMvpView().bindUpdatePreferencesResponse(response);
                            }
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
