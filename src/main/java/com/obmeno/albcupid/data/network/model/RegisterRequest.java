/*
 * Request body with one token under the JSON key accessToken; Lombok supplies the one-argument
 * constructor and accessors.
 */
package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Facebook sign-in: carries the Facebook access token.
 */
@AllArgsConstructor
@Data
public class RegisterRequest {

    @Expose
    @SerializedName("accessToken")
    private String accessToken;

}
