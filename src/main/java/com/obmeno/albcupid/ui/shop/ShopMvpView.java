/*
 * Callbacks through which the shop presenter hands server replies for shop loading and purchases
 * to the screen.
 */
package com.obmeno.albcupid.ui.shop;

import com.obmeno.albcupid.data.network.model.PurchaseResponse;
import com.obmeno.albcupid.data.network.model.ShopResponse;
import com.obmeno.albcupid.ui.base.MvpView;

public interface ShopMvpView extends MvpView {
    void bindPurchaseResponse(PurchaseResponse response);
    void bindShopResponse(ShopResponse response);
}
