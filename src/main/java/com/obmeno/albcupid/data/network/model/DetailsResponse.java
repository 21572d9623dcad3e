package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * The user's details plus the option lists (value/label) that the option fields are chosen from.
 */
@Data
public class DetailsResponse {

    @Expose
    @SerializedName("details")
    private Details details;

    @Expose
    @SerializedName("heights")
    private List<SimpleEntity> heights;

    @Expose
    @SerializedName("religions")
    private List<SimpleEntity> religions;

    @Expose
    @SerializedName("degrees")
    private List<SimpleEntity> degrees;

    @Expose
    @SerializedName("genders")
    private List<SimpleEntity> genders;

    /**
     * Any field may be null when the user has not set it. Option fields hold option values; age
     * stays null until a date of birth is known.
     */
    @Data
    public static class Details {

        @Expose
        @SerializedName("city")
        private String city;

        @Expose
        @SerializedName("country")
        private String country;

        @Expose
        @SerializedName("height")
        private String height;

        @Expose
        @SerializedName("religion")
        private String religion;

        @Expose
        @SerializedName("degree")
        private String degree;

        @Expose
        @SerializedName("gender")
        private String gender;

        @Expose
        @SerializedName("occupation")
        private String occupation;

        @Expose
        @SerializedName("employer")
        private String employer;

        @Expose
        @SerializedName("about")
        private String about;

        @Expose
        @SerializedName("school")
        private String school;

        @Expose
        @SerializedName("age")
        private Integer age;
    }
}
