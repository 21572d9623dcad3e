/*
 * Adds an email field to the three inherited flags; Gson also maps superclass @Expose fields, so
 * one object covers all four keys.
 */
package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsResponse extends SettingsRequest {

    @Expose
    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
