package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Sign-up sends both names and the email; sign-in sends the email only, leaving the names null.
 */
@AllArgsConstructor
@Data
public class RegisterWithEmailRequest {

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("email")
    private String email;

    public RegisterWithEmailRequest(String email) {
        this.email = email;
    }
}
