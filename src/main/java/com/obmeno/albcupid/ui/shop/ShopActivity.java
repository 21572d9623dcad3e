/*
 * Shop screen that shows the user's coin balance, sells coins and a subscription through the
 * in-app billing service (API version 3), and grants a coin for watching a rewarded video ad.
 * onCreate injects the presenter, binds the views, connects to the billing service and asks the
 * presenter for the shop; the presenter's replies come back through bindShopResponse and
 * bindPurchaseResponse. A purchase runs launchPurchase, and the store's result arrives in
 * onActivityResult. From there it is sent to the server with presenter.doPurchase, and the
 * server's reply drives consumption of the token and the balance update. billingService is null
 * until the connection callback fires, so each billing step checks it first.
 */
package com.obmeno.albcupid.ui.shop;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.vending.billing.IInAppBillingService;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.PurchaseRequest;
import com.obmeno.albcupid.data.network.model.PurchaseResponse;
import com.obmeno.albcupid.data.network.model.ShopResponse;
import com.obmeno.albcupid.enums.ProductId;
import com.obmeno.albcupid.enums.PurchaseType;
import com.obmeno.albcupid.ui.base.BaseActivity;
import com.obmeno.albcupid.utils.billing.IabHelper;
import com.obmeno.albcupid.utils.billing.IabResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopActivity extends BaseActivity implements ShopMvpView, RewardedVideoAdListener {

    private final static String LOG_TAG = "RegisterActivity";
    /**
     * Billing API version passed on every billing service call made in this class.
     */
    public static final int INAPP_BILLING_API_VERSION = 3;
    /**
     * Request code for the buy intent; onActivityResult ignores results that carry any other code.
     */
    public final static int REQUEST_CODE = 1001;

    /**
     * Created in onCreate and disposed in onDestroy; the purchase flows in this class call
     * billingService directly.
     */
    public IabHelper iabHelper;
    /**
     * Remote billing interface. It is set by billingConnection when the service connects, reset to
     * null on disconnect, and null before the first connection.
     */
    public IInAppBillingService billingService;
    /**
     * Read from the launching intent's closeActivityAfterBuy extra; when true, the screen finishes
     * after a purchase response is bound.
     */
    public Boolean closeAfterBuy;

    @BindView(R.id.btn_subscription)
    public Button mSubscriptionBtn;
    @BindView(R.id.btn_option_one)
    public Button mOptionOneBtn;
    @BindView(R.id.btn_option_two)
    public Button mOptionTwoBtn;
    @BindView(R.id.btn_option_three)
    public Button mOptionThreeBtn;
    @BindView(R.id.btn_option_four)
    public Button mOptionFourBtn;

    @BindView(R.id.wallet_balance)
    public TextView mWalletBalanceTv;

    @Inject
    public ShopMvpPresenter<ShopMvpView> presenter;



    /**
     * Ad instance whose callbacks come to this activity; it is loaded on the watch-video click and
     * shown once loaded.
     */
    public RewardedVideoAd rewardedVideoAd;


    /**
     * Connecting wraps the binder as the billing interface; disconnecting resets it to null, so
     * click handlers and billing methods stop using it.
     */
    public ServiceConnection billingConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            billingService = IInAppBillingService.Stub.asInterface(service);
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);

        // Must run before presenter.onAttach below, because presenter is the injected field and is
        // null until then.
        getActivityComponent().inject(this);


        iabHelper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);

        // Defaults to false when the launching intent has no such extra.
        closeAfterBuy = getIntent().getBooleanExtra("closeActivityAfterBuy", false);

        iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
        {
                @Override
                public void onIabSetupFinished(IabResult result) {
                    boolean success = result.isSuccess();
                }
        });

        // The view is attached before any presenter call so callbacks can reach this activity.
        // ButterKnife.bind must run before the button fields are used below, since they are null
        // until bound.
        presenter.onAttach(this);
        setUnBinder(ButterKnife.bind(this));


        // Explicit bind to the store package's billing service. bindService returns false when the
        // service cannot be bound, and that result is kept in bound for the click handlers.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        final boolean bound = bindService(serviceIntent, billingConnection, Context.BIND_AUTO_CREATE);

        // Each purchase button does nothing unless the bind succeeded and the connection callback
        // has already delivered billingService. The subscription button uses type subs and the
        // coin buttons use inapp; the current user id goes in as the developer payload.
        mSubscriptionBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (!bound) return;
                if (billingService == null) return;
                launchPurchase(ShopActivity.this, PurchaseType.subs, ProductId.ac_1_month_subscription, presenter.getDataManager().getCurrentUserId());
            }
        });
        mOptionOneBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (!bound) return;
                if (billingService == null) return;
                launchPurchase(ShopActivity.this, PurchaseType.inapp, ProductId.ac_1_coin, presenter.getDataManager().getCurrentUserId());
            }
        });
        mOptionTwoBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (!bound) return;
                if (billingService == null) return;
                launchPurchase(ShopActivity.this, PurchaseType.inapp, ProductId.ac_5_coins, presenter.getDataManager().getCurrentUserId());
            }
        });
        mOptionThreeBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (!bound) return;
                if (billingService == null) return;
                launchPurchase(ShopActivity.this, PurchaseType.inapp, ProductId.ac_10_coins, presenter.getDataManager().getCurrentUserId());
            }
        });
        mOptionFourBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (!bound) return;
                if (billingService == null) return;
                launchPurchase(ShopActivity.this, PurchaseType.inapp, ProductId.ac_20_coins, presenter.getDataManager().getCurrentUserId());
            }
        });

        // Starts the shop request; its reply arrives later in bindShopResponse, possibly before
        // the billing service has connected.
        setUp();

    }

    @Override
    public void onDestroy() {
        // Detaching first makes pending presenter callbacks see no attached view and return
        // without touching this activity.
        presenter.onDetach();
        super.onDestroy();
        // Unbinds only while a connection is live; if the service never connected or has already
        // disconnected, billingService is null and the unbind is skipped.
        if (this.billingService != null) {
            unbindService(billingConnection);
        }
        if (this.iabHelper != null) {
            // dispose may throw while an async operation is running; the exception is swallowed
            // and the helper reference is dropped anyway.
            try {
                this.iabHelper.dispose();
            }
            catch (IabHelper.IabAsyncInProgressException ex) {
            }
        }
        this.iabHelper = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only buy-intent results are handled. A cancelled flow (resultCode not RESULT_OK) or a
        // nonzero RESPONSE_CODE ends here, and a missing RESPONSE_CODE defaults to 1, so it counts
        // as a failure too.
        if (requestCode == REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                return;
            }
            int responseCode = data.getIntExtra("RESPONSE_CODE", 1);
            if (responseCode != 0) {
                return;
            }
            // The purchase JSON supplies the product id and token for the server; its reply
            // reaches bindPurchaseResponse, which consumes the token. A malformed payload is only
            // logged.
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            try {
                JSONObject oo = new JSONObject(purchaseData);
                String sku = oo.getString("productId");
                String purchaseToken = oo.getString("purchaseToken");
                presenter.doPurchase(new PurchaseRequest(sku, purchaseToken));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Starts the store purchase flow for one product. It checks support, fetches the product
     * details, and for the matching entry requests a buy intent and launches it with REQUEST_CODE
     * so onActivityResult receives the outcome. It returns early when the service is missing, a
     * remote call fails, or no details come back.
     */
    public static void
    launchPurchase(ShopActivity activity, PurchaseType purchaseType, ProductId productId, String developerPayload)
    {
        Bundle sd = null;
        try
        {
            if (activity.billingService == null) return;
            int response = activity.billingService.isBillingSupported(INAPP_BILLING_API_VERSION, activity.getPackageName(), purchaseType.name());

            // The enum constant's name is the store product id, e.g. ac_5_coins, sent as a
            // one-item ITEM_ID_LIST.
            List<String> skuList = new ArrayList<>();
            skuList.add(productId.name());
            Bundle querySkus = new Bundle();
            querySkus.putStringArrayList("ITEM_ID_LIST", (ArrayList<String>) skuList);
            sd = activity.billingService.getSkuDetails(INAPP_BILLING_API_VERSION, activity.getPackageName(), purchaseType.name(), querySkus);

        }
        catch (RemoteException ex) {
            ex.printStackTrace();
            return;
        }

        // 0 is the success code; any other value ends the method without launching anything.
        int r = sd.getInt("RESPONSE_CODE");
        if (r == 0)
        {
            ArrayList<String> detailsList = sd.getStringArrayList("DETAILS_LIST");
            if (detailsList.size() == 0)
                return;
            for (String details : detailsList) {
                // Each entry is handled in its own try, so a parse, remote or launch failure is
                // logged and the loop moves on to the next entry.
                try {
                    JSONObject oo = new JSONObject(details);
                    String sku = oo.getString("productId");
                    // Entries for other ids are skipped, so only the requested product is bought.
                    if (!sku.equals(productId.name())) continue;

                    Bundle buyIntentBundle = activity.billingService.getBuyIntent(INAPP_BILLING_API_VERSION, activity.getPackageName(), sku, purchaseType.name(), developerPayload);
                    int responseCode = buyIntentBundle.getInt("RESPONSE_CODE");
                    // A nonzero buy-intent code moves on to the next entry instead of launching.
                    if (responseCode != 0) continue;

                    // REQUEST_CODE ties the store's result back to onActivityResult; the empty
                    // fill-in intent and zero flags change nothing about the launch.
                    activity.startIntentSenderForResult(
                        ((PendingIntent)buyIntentBundle.getParcelable("BUY_INTENT")).getIntentSender(),
                        REQUEST_CODE,
                        new Intent(),
                        0,
                        0,
                        0
                    );
                } catch (JSONException ex) {
                    ex.printStackTrace();
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                    Log.w(LOG_TAG, "makePurchaseByProductIdAndUserId() - fail!");
                } catch (IntentSender.SendIntentException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Called at the end of onCreate to request the shop state from the server.
     */
    @Override
    public void setUp() {
        presenter.getShop();
    }

    /**
     * Shows the server's balance and stores the balance and subscription flag in the data manager.
     * It then sends each in-app purchase the billing service still reports as owned back to the
     * server, so items bought but not yet consumed are credited and then consumed through
     * bindPurchaseResponse.
     */
    @Override
    public void bindShopResponse(ShopResponse response) {

        // The empty-string concatenation turns the balance into text for display.
        mWalletBalanceTv.setText("" + response.getWalletBalance());

        presenter.getDataManager().setWalletBalance(response.getWalletBalance());
        presenter.getDataManager().setHasUserSubscription(response.getHasSubscription());

        // Only in-app items are checked; subscriptions are not queried here.
        PurchaseType purchaseType = PurchaseType.inapp;

        Bundle res = null;
        try {
            // If the billing service has not connected yet, the owned-items check is skipped; the
            // balance above has already been shown.
            if (billingService == null) return;
            res = billingService.getPurchases(INAPP_BILLING_API_VERSION, getPackageName(), purchaseType.name(), null);
        }
        catch (RemoteException ex) {
            ex.printStackTrace();
            Log.w(LOG_TAG, "checkPendingPurchasesByPurchaseType() - fail!");
            return;
        }

        int response1 = res.getInt("RESPONSE_CODE");
        // Nonzero means the query failed, so nothing is resent.
        if (response1 != 0) return;

        ArrayList<String> ownedSkus = res.getStringArrayList("INAPP_PURCHASE_DATA_LIST");

        for (String purchaseData : ownedSkus) {
            try {
                JSONObject oo = new JSONObject(purchaseData);
                String sku = oo.getString("productId");
                String purchaseToken = oo.getString("purchaseToken");

                if (purchaseType == PurchaseType.inapp) {
                    presenter.doPurchase(new PurchaseRequest(sku, purchaseToken));
                }

            } catch (JSONException ex) {
                // A malformed entry stops the loop, so later entries wait for the next shop load.
                ex.printStackTrace();
                Log.w(LOG_TAG, "checkPendingPurchasesByPurchaseType() - fail!");
                return;
            }
        }
    }

    /**
     * Consumes the purchase token returned by the server, if any, then updates the shown and
     * stored balance and subscription flag. Consuming lets an in-app item be bought again and
     * keeps it out of the next owned-items check in bindShopResponse.
     */
    @Override
    public void bindPurchaseResponse(PurchaseResponse response) {
        if (response.getPurchaseToken() != null) {
            String purchaseToken = response.getPurchaseToken();
            try {
                // Without a connected service the token is not consumed; it then shows up again in
                // bindShopResponse's owned-items check.
                if (billingService != null)
                {
                    int i = billingService.consumePurchase(INAPP_BILLING_API_VERSION, getPackageName(), purchaseToken);
                    Log.i(LOG_TAG, "consumeProductByPurchaseToken() - success : " + "return");
                }
            }
            catch (RemoteException ex) {
                ex.printStackTrace();
                Log.w(LOG_TAG, "consumeProductByPurchaseToken() - fail!");
            }
        }

        mWalletBalanceTv.setText("" + response.getWalletBalance());
        presenter.getDataManager().setWalletBalance(response.getWalletBalance());
        presenter.getDataManager().setHasUserSubscription(response.getHasSubscription());

        // Any credited purchase closes the screen when this flag is set, including the free coin
        // from a rewarded ad.
        if(closeAfterBuy)
            finish();

    }

    /**
     * Delegates to the base activity's invite handling, passing this screen's presenter.
     */
    @OnClick(R.id.btn_free_one)
    public void onInviteClick(View view) {
        onInviteClicked(presenter);
    }

    /**
     * The loading indicator stays until the ad loads, fails to load, or leaves the app; each of
     * those callbacks hides it.
     */
    @OnClick(R.id.btn_watch_video)
    public void onWatchVideoClick(View v){
        showLoading();
        rewardedVideoAd.loadAd("YOUR_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }

    @OnClick(R.id.nav_back_btn)
    public void onBackButtonClick(View view) {
        finish();
    }


    /**
     * Opening, start, close and completion need no handling here; the reward itself is handled in
     * onRewarded.
     */
    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    /**
     * The reward is credited through the same purchase endpoint, using the one-coin product id
     * with the fixed token FREE_COINS instead of a store token. The server's reply flows into
     * bindPurchaseResponse like a paid purchase.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        presenter.doPurchase(new PurchaseRequest(ProductId.ac_1_coin.name(), "FREE_COINS"));
        Toast.makeText(this, "We just credited you with 1 coin.",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Toast.makeText(this, "Video left application", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Toast.makeText(this, "Video failed to load, please try again later.", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // If isLoaded is false, nothing is shown and the loading indicator stays visible.
        if (rewardedVideoAd.isLoaded()) {
            hideLoading();
            rewardedVideoAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
