package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A new photo's URL and the slot it goes to (0 is the profile photo).
 */
@AllArgsConstructor
@Data
public class PhotoRequest {

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("index")
    private Integer index;

}
