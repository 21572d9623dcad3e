package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The wallet plus the counts and flags the main screen stores. Boxed values: callers unbox them.
 */
@Getter
@Setter
public class InfoResponse extends WalletBalanceResponse {

    @Expose
    @SerializedName("inboxUnread")
    private Long inboxUnread;

    @Expose
    @SerializedName("crushesCount")
    private Long crushesCount;

    @Expose
    @SerializedName("matchesCount")
    private Long matchesCount;

    @Expose
    @SerializedName("firstTimeUser")
    private Boolean firstTimeUser;

    @Expose
    @SerializedName("incompleteAccount")
    private Boolean incompleteAccount;

}
