package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * The saved location as display text, e.g. "City, Country".
 */
@Data
public class LocationResponse {

    @Expose
    @SerializedName("location")
    private String location;

}
