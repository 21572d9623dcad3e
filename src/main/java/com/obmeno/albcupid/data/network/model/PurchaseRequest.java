package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A bought product (a ProductId name) and the store's purchase token.
 */
@AllArgsConstructor
@Data
public class PurchaseRequest {

    @Expose
    @SerializedName("productId")
    private String productId;

    @Expose
    @SerializedName("purchaseToken")
    private String purchaseToken;

}
