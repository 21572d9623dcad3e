/*
 * Gson maps a list of albums, each a name plus photos typed as PhotosResponse.Photo, so album
 * photos share that Parcelable type; Lombok @Data supplies the accessors.
 */
package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * The user's photo albums, each with its photos.
 */
@Data
public class AlbumsResponse {

    @Expose
    @SerializedName("albums")
    private List<Album> albums;

    @Data
    public static class Album {

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("photos")
        private List<PhotosResponse.Photo> photos;
    }
}
