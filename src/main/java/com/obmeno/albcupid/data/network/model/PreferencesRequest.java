package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Boxed fields start null and a null field is left out of the JSON, so only what the user changed
 * is sent.
 */
@NoArgsConstructor
@Data
public class PreferencesRequest {

    @Expose
    @SerializedName("looking")
    private String looking;

    @Expose
    @SerializedName("minAge")
    private Integer minAge;

    @Expose
    @SerializedName("maxAge")
    private Integer maxAge;

    @Expose
    @SerializedName("maxDistance")
    private Integer maxDistance;

    @Expose
    @SerializedName("excludeFacebookFriends")
    private Boolean excludeFacebookFriends;

    /**
     * Country values (not labels).
     */
    @Expose
    @SerializedName("countries")
    private List<String> countries;

}
