/*
 * Callbacks the presenter uses to hand results to the photo screen: one per successful photo load,
 * create, delete or album fetch, plus a message string when a create fails validation.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos;

import com.obmeno.albcupid.data.network.model.AlbumsResponse;
import com.obmeno.albcupid.data.network.model.PhotosResponse;
import com.obmeno.albcupid.ui.base.MvpView;

public interface PhotosMvpView extends MvpView {

    void bindPhotosResponse(PhotosResponse response);

    void bindCreatePhotoResponse(PhotosResponse response);

    void bindDeletePhotoResponse(PhotosResponse response);

    void bindCreatePhotoErrorResponse(String message);

    void bindAlbumsResponse(AlbumsResponse response);

}
