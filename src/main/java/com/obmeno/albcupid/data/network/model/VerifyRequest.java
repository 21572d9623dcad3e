/*
 * Single-field JSON body carrying a url string under key "url", built through its one explicit
 * constructor.
 */
package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class VerifyRequest {

    @Expose
    @SerializedName("url")
    private String url;

    public VerifyRequest(String url) {
        this.url = url;
    }

}
