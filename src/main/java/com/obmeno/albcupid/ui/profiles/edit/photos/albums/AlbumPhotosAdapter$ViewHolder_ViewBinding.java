/*
 * Binds an AlbumPhotosAdapter.ViewHolder to its photo item layout with ButterKnife, storing the
 * photo and delete image views found in the source view and clearing both in unbind.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos.albums;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;

public class AlbumPhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AlbumPhotosAdapter.ViewHolder target;

    @UiThread
    public AlbumPhotosAdapter$ViewHolder_ViewBinding(AlbumPhotosAdapter.ViewHolder target, View source) {
        this.target = target;

        // Either lookup throws, naming the quoted field, if the id is missing or the view is not
        // an ImageView.
        target.mPhotoImageView = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mPhotoImageView'", ImageView.class);
        target.mDeletePhotoImageView = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo, "field 'mDeletePhotoImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumPhotosAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes a repeated unbind fail with the exception above.
        this.target = null;

        target.mPhotoImageView = null;
        target.mDeletePhotoImageView = null;
    }
}
