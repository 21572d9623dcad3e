package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Names the user whose invite link brought this user in.
 */
@AllArgsConstructor
@Data
public class ReferralRequest {

    @Expose
    @SerializedName("referrerUid")
    private String referrerUid;

}
