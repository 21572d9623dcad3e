/*
 * Tests the shop screen against the test backend and a fake Play billing service. Without the fake
 * bound, the buy buttons start no purchase and the balance does not change. With the fake bound,
 * purchases already owned are credited and consumed when the shop opens, and each paid purchase
 * raises both the shown and the stored balance.
 */
package com.obmeno.albcupid.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obmeno.albcupid.Host;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.PurchaseRequest;
import com.obmeno.albcupid.data.network.model.RegisterResponse;
import com.obmeno.albcupid.data.network.model.ShopResponse;
import com.obmeno.albcupid.enums.ProductId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The shop: wallet balance, buying coins through Play billing, free coins. */
public class ShopTest extends Host {

    private final DataManager dataManager = app().getComponent().getDataManager();

    private static ShopActivity open() {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        await(() -> shop.progressDialog == null);
        return shop;
    }

    @Test
    public void balanceShowsButtonsBuyNothingUnpaidVideoFailsInviteSharesBackCloses() {
        RegisterResponse me = signUp("Ina");
        // Credits the 5-coin product directly on the backend, so the shop opens with a balance of
        // 5.
        dataManager.doPurchaseApiCall(new PurchaseRequest(ProductId.ac_5_coins.name(), "token-" + System.nanoTime())).blockingFirst();

        ShopActivity shop = open();
        assertEquals("5", shop.mWalletBalanceTv.getText().toString());

        // No billing service is bound here, so none of the five buttons starts a purchase and the
        // balance stays at 5.
        for (int button : new int[] {R.id.btn_subscription, R.id.btn_option_one, R.id.btn_option_two,
                R.id.btn_option_three, R.id.btn_option_four}) {
            shop.findViewById(button).performClick();
        }
        idle();
        assertNull(shadowOf(shop).getLastIntentSenderRequest());
        assertEquals(5L, (long) dataManager.getShopApiCall().blockingFirst().getWalletBalance());

        shop.findViewById(R.id.btn_watch_video).performClick();
        idle();
        assertEquals("Video failed to load, please try again later.", ShadowToast.getTextOfLatestToast());
        assertNull(shop.progressDialog);

        shop.findViewById(R.id.btn_free_one).performClick();
        // The share goes through a chooser. Its EXTRA_INTENT holds the share intent, which carries
        // the invite link containing the user's id.
        Intent share = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://invite.example/invite?by=" + me.getUser().getId(), share.getStringExtra(Intent.EXTRA_TEXT));
        idle();

        shop.findViewById(R.id.nav_back_btn).performClick();
        idle();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void paidPurchasesAndOwnedOnesAreCreditedAndConsumed() {
        PaidBilling billing = PaidBilling.bind();
        // A purchase owned but not consumed before the shop opens. Opening the shop must credit it
        // (balance 5) and consume it (owned list empty).
        billing.owned.add(PaidBilling.purchase(ProductId.ac_5_coins.name()));
        signUp("Jon");

        ShopActivity shop = open();
        await(() -> "5".equals(shop.mWalletBalanceTv.getText().toString()));
        assertTrue(billing.owned.isEmpty());

        shop.mOptionThreeBtn.performClick();
        // The buy intent was sent with the shop's request code. Feeding paid() back under that
        // code credits option three, raising the balance from 5 to 15 without a subscription.
        assertEquals(ShopActivity.REQUEST_CODE, shadowOf(shop).getLastIntentSenderRequest().requestCode);
        shadowOf(shop).callOnActivityResult(ShopActivity.REQUEST_CODE, Activity.RESULT_OK, billing.paid());
        await(() -> "15".equals(shop.mWalletBalanceTv.getText().toString()));
        assertFalse(dataManager.hasUserSubscription());

        shop.mSubscriptionBtn.performClick();
        shadowOf(shop).callOnActivityResult(ShopActivity.REQUEST_CODE, Activity.RESULT_OK, billing.paid());
        // The subscription adds 30 coins, from 15 to 45. The local wallet and the backend must
        // agree on both the balance and the subscription.
        await(() -> "45".equals(shop.mWalletBalanceTv.getText().toString()));
        assertTrue(dataManager.hasUserSubscription());
        assertEquals(45L, (long) dataManager.getWalletBalance());
        ShopResponse wallet = dataManager.getShopApiCall().blockingFirst();
        assertEquals(45L, (long) wallet.getWalletBalance());
        assertTrue(wallet.getHasSubscription());
        assertFalse(shop.isFinishing());
    }
}
