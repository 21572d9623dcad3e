package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The wallet after a decision, plus the id of the chat a mutual like opened (null otherwise).
 */
@Getter
@Setter
public class ConnectionStatusResponse extends WalletBalanceResponse {

    @Expose
    @SerializedName("chatId")
    private String chatId;

}
