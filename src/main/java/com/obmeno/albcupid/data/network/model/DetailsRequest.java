/*
 * The profile details body is built empty through its no-argument constructor and filled by
 * setters; each field is a String under its serialized name, and a field left unset stays null.
 */
package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Option fields (height, religion, degree, gender) carry option values, not labels.
 */
@NoArgsConstructor
@Data
public class DetailsRequest {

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
    @SerializedName("school")
    private String school;

    @Expose
    @SerializedName("about")
    private String about;

    /**
     * It is kept as text, so its format is whatever the caller sets; nothing here parses it.
     */
    @Expose
    @SerializedName("dateOfBirth")
    private String dateOfBirth;

}
