/*
 * Loads crushes and sends connection-status changes through the shared DataManager, running each
 * request on the io scheduler and delivering the result on the Android main thread. Both calls
 * show the view's loader first and hide it in onNext or onError, but only while a view is still
 * attached. Only ANError failures reach handleApiError; any other error just hides the loader.
 */
package com.obmeno.albcupid.ui.crushes;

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

public class CrushesPresenter<V extends CrushesMvpView> extends BasePresenter<V>
        implements CrushesMvpPresenter<V> {

    @Inject
    public CrushesPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getCrushes(boolean getNextPage) {
        getMvpView().showLoading();
        // The same call serves both the first load and next-page loads; no page is passed to it.
        getDataManager().getCrushesApiCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ConnectionsResponse>() {
                    @Override
                    public void onNext(ConnectionsResponse connectionsResponse) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The anonymous observer captures getNextPage, so the flag given with the
                        // request decides the callback when the reply arrives.
                        if (getNextPage) {
                            getMvpView().bindNextPageResponse(connectionsResponse);
                        } else {
                            getMvpView().bindCrushesResponse(connectionsResponse);
                        }
                        // The loader is hidden only after binding, so it stays up while the view
                        // fills the deck.
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();

                        // Errors of any other type are not reported beyond hiding the loader.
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
    public void updateCrushesStatus(ConnectionStatusRequest connectionStatusRequest) {
        getMvpView().showLoading();
        getDataManager().doConnectionsStatusApiCall(connectionStatusRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ConnectionStatusResponse>() {
                    @Override
                    public void onNext(ConnectionStatusResponse response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // A null reply hides the loader but binds nothing.
                        if (response != null) getMvpView().bindConnectionStatusResponse(response);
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
