/*
 * Two constructors choose between the two shapes, leaving the other shape's fields null.
 */
package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Either device coordinates (automatic) or a city and country typed by hand (not automatic).
 */
@Data
public class LocationRequest {

    /**
     * It is boxed, so it is left null only when a caller passes null to the second constructor.
     */
    @Expose
    @SerializedName("automatic")
    private Boolean automatic;

    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("country")
    private String country;

    /**
     * The coordinates path forces automatic to TRUE, and city and country stay null.
     */
    public LocationRequest(String latitude, String longitude) {
        this.automatic = Boolean.TRUE;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * In the typed-place path the caller supplies automatic, and latitude and longitude stay null.
     */
    public LocationRequest(Boolean automatic, String city, String country) {
        this.automatic = automatic;
        this.city = city;
        this.country = country;
    }
}
