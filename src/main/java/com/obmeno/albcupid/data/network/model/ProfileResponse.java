/*
 * Holds one profile read from JSON through Gson, each field keyed by its @SerializedName; Lombok's
 * @Data supplies accessors, equals, hashCode and toString for it and for the nested photo type.
 */
package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * A profile as shown to others: option fields (height, religion, education) hold display labels.
 */
@Data
public class ProfileResponse {

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * Boxed, so a missing age stays null; unboxing it without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("age")
    private Integer age;

    /**
     * Primitive, so an absent key reads as false.
     */
    @Expose
    @SerializedName("verified")
    private boolean verified;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("height")
    private String height;

    @Expose
    @SerializedName("about")
    private String about;

    @Expose
    @SerializedName("education")
    private String education;

    @Expose
    @SerializedName("occupation")
    private String occupation;

    @Expose
    @SerializedName("employer")
    private String employer;

    @Expose
    @SerializedName("religion")
    private String religion;

    /**
     * A ProfileStatus name.
     */
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Boxed like age: null when the JSON leaves it out.
     */
    @Expose
    @SerializedName("socialRating")
    private Integer socialRating;

    /**
     * Null when the key is absent; each entry holds only a URL.
     */
    @Expose
    @SerializedName("photos")
    private List<Photo> photos;

    @Data
    public static class Photo {

        @Expose
        @SerializedName("url")
        private String url;
    }
}
