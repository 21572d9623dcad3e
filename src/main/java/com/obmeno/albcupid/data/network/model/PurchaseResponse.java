package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The wallet after a purchase, plus the purchase token to consume (null when there is none).
 */
@Getter
@Setter
public class PurchaseResponse extends WalletBalanceResponse {

    @Expose
    @SerializedName("purchaseToken")
    private String purchaseToken;

}
