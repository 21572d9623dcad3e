/*
 * Request body with id, pin and email strings; Lombok @Data adds accessors, equals and hashCode,
 * and the explicit constructor suppresses Lombok's generated one.
 */
package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class VerificationCodeRequest {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("pin")
    private String pin;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Arguments go in field order id, pin, email; swapped strings still compile.
     */
    public VerificationCodeRequest(String id, String pin, String email) {
        this.id = id;
        this.pin = pin;
        this.email = email;
    }
}
