/*
 * Wraps a single token string under key token; Lombok's all-argument constructor is its only
 * constructor.
 */
package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class FcmRegistrationTokenRequest {

    @Expose
    @SerializedName("token")
    private String token;

}
