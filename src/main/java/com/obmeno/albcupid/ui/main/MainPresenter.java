/*
 * Runs the main screen's two network requests on the io scheduler and observes them on the Android
 * main thread. getInfoApiCall shows loading, then on success hides it and passes a non-null
 * response to bindInfoResponse. doReferralUpdateApiCall shows no loading, ignores its response and
 * reports only API errors. Results arriving after the view detaches are dropped.
 */
package com.obmeno.albcupid.ui.main;

import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.InfoResponse;
import com.obmeno.albcupid.data.network.model.ReferralRequest;
import com.obmeno.albcupid.data.network.model.SimpleResponse;
import com.obmeno.albcupid.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MainPresenter<V extends MainMvpView> extends BasePresenter<V> implements MainMvpPresenter<V> {

    @Inject
    public MainPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void doReferralUpdateApiCall(ReferralRequest referralRequest) {
        // No loading indicator is shown and onNext does nothing, so a successful referral update
        // leaves no trace in the view.
        getDataManager().doReferralUpdateApiCall(referralRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse response) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) return;

                        // Failures that are not ANError are swallowed without any view call.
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
    public void getInfoApiCall() {
        // Loading appears before subscribing, and onNext or onError hides it unless the view has
        // detached first.
        getMvpView().showLoading();
        getDataManager().getInfoApiCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<InfoResponse>() {
                    @Override
                    public void onNext(InfoResponse response) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        // In MainActivity, binding stores the counts in the DataManager and
                        // redraws the tab badges.
                        if (response != null)
                            getMvpView().bindInfoResponse(response);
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
