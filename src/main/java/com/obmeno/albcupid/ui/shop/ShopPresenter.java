/*
 * Runs the shop screen's two server calls, shop load and purchase, with the same pattern. It shows
 * loading, runs the DataManager call on the io scheduler, delivers results on the main thread, and
 * passes non-null replies to the attached view. Callbacks that arrive after the view has detached
 * return at once and leave the loading state alone.
 */
package com.obmeno.albcupid.ui.shop;

import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.PurchaseRequest;
import com.obmeno.albcupid.data.network.model.PurchaseResponse;
import com.obmeno.albcupid.data.network.model.ShopResponse;
import com.obmeno.albcupid.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ShopPresenter<V extends ShopMvpView> extends BasePresenter<V>
        implements ShopMvpPresenter<V> {

    @Inject
    public ShopPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * Sends a store or ad-reward purchase to the server; the reply reaches the view's
     * bindPurchaseResponse, which consumes the token and updates the balance.
     */
    @Override
    public void doPurchase(PurchaseRequest request) {
        getMvpView().showLoading();
        getDataManager()
                .doPurchaseApiCall(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<PurchaseResponse>() {
                    @Override
                    public void onNext(PurchaseResponse purchaseResponse) {
                        // Once the view has detached, nothing on it is touched, not even
                        // hideLoading.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // A null reply only clears the loading indicator.
                        if (purchaseResponse != null)
                        getMvpView().bindPurchaseResponse(purchaseResponse);
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Only ANError network failures reach the shared error handler; any other
                        // error just clears loading.
                        if (e instanceof ANError) {
                            handleApiError((ANError) e);
                        }
                    }
                    // Completion needs no work, because everything happens in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads the balance and subscription state; the view's bindShopResponse also uses this reply
     * to resend owned purchases that have not been consumed.
     */
    @Override
    public void getShop() {
        getMvpView().showLoading();
        getDataManager()
                .getShopApiCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ShopResponse>() {
                    @Override
                    public void onNext(ShopResponse shopResponse) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (shopResponse != null)
                            getMvpView().bindShopResponse(shopResponse);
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
