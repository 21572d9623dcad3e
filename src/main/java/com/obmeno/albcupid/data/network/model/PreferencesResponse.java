package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * The saved preference plus the country options (value/label) to choose from.
 */
@Data
public class PreferencesResponse {

    @Expose
    @SerializedName("preference")
    private Preference preference;

    @Expose
    @SerializedName("countries")
    private List<SimpleEntity> countries;

    @Data
    public static class Preference {

        /**
         * A Looking label.
         */
        @Expose
        @SerializedName("looking")
        private String looking;

        @Expose
        @SerializedName("minAge")
        private int minAge;

        @Expose
        @SerializedName("maxAge")
        private int maxAge;

        /**
         * Null when no distance is saved; read it through getSafeMaxDistance.
         */
        @Expose
        @SerializedName("maxDistance")
        private Integer maxDistance;

        /**
         * Labels of the countries searched besides the local area.
         */
        @Expose
        @SerializedName("selectedCountries")
        private List<String> selectedCountries;

        /**
         * Label of the user's own country.
         */
        @Expose
        @SerializedName("currentCountry")
        private String currentCountry;

        @Expose
        @SerializedName("excludeFacebookFriends")
        private boolean excludeFacebookFriends;

        /**
         * The saved distance, or 0 when none is saved.
         */
        public int getSafeMaxDistance() {
            return maxDistance != null ? maxDistance : 0;
        }
    }
}
