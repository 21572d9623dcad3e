/*
 * Gson holder for the country list under key countries, each entry a SimpleEntity; Lombok
 * generates its accessors.
 */
package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class CountryResponse {

    @Expose
    @SerializedName("countries")
    private List<SimpleEntity> countries;

}
