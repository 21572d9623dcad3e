package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

import lombok.Data;

/**
 * A started session: the access token and the signed-in user.
 */
@Data
public class RegisterResponse {

    @Expose
    @SerializedName("accessToken")
    private String accessToken;

    @Expose
    @SerializedName("user")
    private User user;

    /**
     * Boxed flags read through getX are unboxed by callers; roles holds names such as ROLE_ADMIN.
     */
    @Data
    public static class User {

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("username")
        private String username;

        @Expose
        @SerializedName("hasLocation")
        private Boolean hasLocation;

        @Expose
        @SerializedName("firstTimeUser")
        private Boolean firstTimeUser;

        @Expose
        @SerializedName("facebookEnabled")
        private boolean facebookEnabled;

        @Expose
        @SerializedName("roles")
        private Set<String> roles;
    }
}
