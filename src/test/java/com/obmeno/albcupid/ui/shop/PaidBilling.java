package com.obmeno.albcupid.ui.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Test code only: a Play billing service whose account pays. A buy answers a buy intent, and
 * paid() is the result the store's purchase screen then gives; paid in-app products stay owned
 * until consumed.
 */
public class PaidBilling extends IInAppBillingService.Stub {

    public final ArrayList<String> owned = new ArrayList<>();
    private String buying;

    /** Binds this service where the shop looks for Play billing. */
    public static PaidBilling bind() {
        PaidBilling billing = new PaidBilling();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BIND_ACTION).setPackage(SERVICE_PACKAGE),
                new ComponentName(SERVICE_PACKAGE, "InAppBillingService"), billing);
        return billing;
    }

    /** Purchase data as the store hands it to the app. */
    public static String purchase(String sku) {
        return "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + System.nanoTime() + "\"}";
    }

    /** The purchase screen's result: the product is paid and owned. */
    public Intent paid() {
        owned.add(buying);
        return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", buying);
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return 0;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
        ArrayList<String> details = new ArrayList<>();
        for (String sku : skus.getStringArrayList("ITEM_ID_LIST")) {
            details.add("{\"productId\":\"" + sku + "\",\"type\":\"" + type + "\"}");
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
        buying = purchase(sku);
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("com.android.vending.billing.PURCHASE"), 0));
        return answer;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(owned));
        return answer;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return owned.removeIf(data -> data.contains("\"" + purchaseToken + "\"")) ? 0 : 8;
    }
}
