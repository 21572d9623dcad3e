/*
 * Presenter contract for the shop screen: load the shop state and send a purchase to the server
 * for crediting.
 */
package com.obmeno.albcupid.ui.shop;

import com.obmeno.albcupid.data.network.model.PurchaseRequest;
import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.ui.base.MvpPresenter;

@PerActivity
public interface ShopMvpPresenter <V extends ShopMvpView> extends MvpPresenter<V> {
    void doPurchase(PurchaseRequest request);
    void getShop();
}
