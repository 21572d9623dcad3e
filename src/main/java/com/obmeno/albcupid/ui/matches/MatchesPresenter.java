/*
 * Runs the two network calls behind the matches screen and routes each reply to the attached view.
 * Both methods show loading, subscribe on the io scheduler and observe on the main thread, so the
 * view callbacks run on the UI thread. Each onNext and onError checks isViewAttached first, so a
 * reply that arrives after detach is dropped. Errors hide the loading indicator, and only ANError
 * instances go on to handleApiError.
 */
package com.obmeno.albcupid.ui.matches;

import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.ConnectionStatusRequest;
import com.obmeno.albcupid.data.network.model.ConnectionStatusResponse;
import com.obmeno.albcupid.data.network.model.ConnectionsResponse;
import com.obmeno.albcupid.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MatchesPresenter<V extends MatchesMvpView> extends BasePresenter<V> implements MatchesMvpPresenter<V> {

    @Inject
    public MatchesPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getMatches(final boolean nextPage) {
        // Show loading
        getMvpView().showLoading();
        getDataManager().getMatchesApiCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ConnectionsResponse>() {
                    @Override
                    public void onNext(ConnectionsResponse connectionsResponse) {
                        if (isViewAttached()) {
                            // True is passed after the deck runs out and a further page is needed;
                            // false is passed on resume. The loading indicator is hidden only
                            // after the view has been bound.
                            if (nextPage) {
                                getMvpView().bindNextPageResponse(connectionsResponse);
                            } else {
                                getMvpView().bindMatchesResponse(connectionsResponse);
                            }

                            getMvpView().hideLoading();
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

    @Override
    public void updateMatchStatus(ConnectionStatusRequest connectionStatusRequest) {
        // Show loading
        getMvpView().showLoading();
        // The request carries the connection id together with the PASS or LIKE status name.
        getDataManager().doConnectionsStatusApiCall(connectionStatusRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ConnectionStatusResponse>() {
                    @Override
                    public void onNext(ConnectionStatusResponse connectionStatusResponse) {
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                            // A null reply is skipped, but the loading indicator has already been
                            // hidden.
                            if (connectionStatusResponse != null) {
                                getMvpView().bindConnectionStatusResponse(connectionStatusResponse);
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
