/*
 * Gson fills the photo list, and Photo adds hand-written Parcelable support next to Lombok's
 * accessors, flattening each photo to its id and url strings.
 */
package com.obmeno.albcupid.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The user's photos in slot order (index 0 is the profile photo).
 */
@Data
public class PhotosResponse {

    @Expose
    @SerializedName("photos")
    private List<Photo> photos;

    /**
     * Parcelable so that a picked photo travels as an intent extra and album lists as fragment
     * arguments.
     */
    @NoArgsConstructor
    @Data
    public static class Photo implements Parcelable {

        /**
         * Reads id then url, the order writeToParcel writes them; the two must change together, or
         * the values swap.
         */
        public static final Creator<Photo> CREATOR = new Creator<Photo>() {
            @Override
            public Photo createFromParcel(Parcel in) {
                // The photo is built with the no-argument constructor Lombok generates, and its
                // fields are then set directly.
                Photo photo = new Photo();
                photo.id = in.readString();
                photo.url = in.readString();
                return photo;
            }

            @Override
            public Photo[] newArray(int size) {
                // Returns a sized, empty array for the platform to fill.
                return new Photo[size];
            }
        };

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("url")
        private String url;

        @Override
        public int describeContents() {
            // No file descriptors are written, so there are no content flags.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(url);
        }
    }
}
