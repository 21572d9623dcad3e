/*
 * Declares a view contract extending MvpView with a single callback that receives an
 * AlbumsResponse.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos.albums;

import com.obmeno.albcupid.data.network.model.AlbumsResponse;
import com.obmeno.albcupid.ui.base.MvpView;

public interface AlbumMvpView extends MvpView {

    void bindAlbumsData(AlbumsResponse albumsResponse);
}
