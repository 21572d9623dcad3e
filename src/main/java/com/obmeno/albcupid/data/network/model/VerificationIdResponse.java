/*
 * Wraps one verificationId string, read from or written to JSON under that key, with plain
 * accessors.
 */
package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificationIdResponse {

    @Expose
    @SerializedName("verificationId")
    private String verificationId;

    /**
     * With no no-args constructor, Gson creates instances without running this constructor, so
     * parsed objects get the field only from the JSON key.
     */
    public VerificationIdResponse(String verificationId) {
        this.verificationId = verificationId;
    }

    public String getVerificationId() {
        return verificationId;
    }

    public void setVerificationId(String verificationId) {
        this.verificationId = verificationId;
    }

}
