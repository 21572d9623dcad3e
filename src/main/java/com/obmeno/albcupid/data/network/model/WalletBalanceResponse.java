/*
 * Extends the message response with a wallet balance and a subscription flag, so one Gson parse
 * fills all three fields.
 */
package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletBalanceResponse extends SimpleResponse {

    /**
     * Boxed Long, so an absent or null walletBalance key stays null rather than zero; unboxing it
     * then throws.
     */
    @Expose
    @SerializedName("walletBalance")
    private Long walletBalance;

    @Expose
    @SerializedName("hasSubscription")
    private boolean hasSubscription;

    /**
     * Gson reads the field directly, so this getter's name matters only to Java callers.
     */
    public boolean getHasSubscription() {
        return hasSubscription;
    }

    public Long getWalletBalance() {
        return walletBalance;
    }

    public void setHasSubscription(boolean hasSubscription) {
        this.hasSubscription = hasSubscription;
    }

    public void setWalletBalance(Long walletBalance) {
        this.walletBalance = walletBalance;
    }
}
