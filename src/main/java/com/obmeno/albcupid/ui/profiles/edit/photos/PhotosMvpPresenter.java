/*
 * Contract for the photo-editing presenter: load photos and albums, create, delete and update
 * photos, with V restricted to PhotosMvpView so results can be handed back to that view.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos;

import com.obmeno.albcupid.data.network.model.PhotoRequest;
import com.obmeno.albcupid.data.network.model.PhotosRequest;
import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.ui.base.MvpPresenter;

@PerActivity
public interface PhotosMvpPresenter<V extends PhotosMvpView> extends MvpPresenter<V> {

    void getPhotos();

    void createPhoto(PhotoRequest request);

    void deletePhoto(String photoId);

    void getAlbums();

    void updatePhotos(PhotosRequest request);

}
