/*
 * Single-field JSON body holding an email; Lombok generates the one-argument constructor and
 * accessors.
 */
package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class VerifyEmailRequest {

    @Expose
    @SerializedName("email")
    private String email;

}
