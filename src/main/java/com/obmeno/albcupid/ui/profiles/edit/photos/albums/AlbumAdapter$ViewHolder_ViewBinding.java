/*
 * Connects an AlbumAdapter.ViewHolder to its item layout through ButterKnife. The constructor
 * finds four required child views in the source view and stores them on the holder, and unbind
 * drops them again. The holder's own constructor calls ButterKnife.bind, so these fields are
 * filled as soon as a holder exists.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos.albums;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.ui.custom.CircularImageView;

public class AlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AlbumAdapter.ViewHolder target;

    @UiThread
    public AlbumAdapter$ViewHolder_ViewBinding(AlbumAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent or the view
        // has a different type, so layout ids and field types must stay in step.
        target.mPhotoCircularImageView = Utils.findRequiredViewAsType(source, R.id.photo_circular_image_view, "field 'mPhotoCircularImageView'", CircularImageView.class);
        target.mAlbumNameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'mAlbumNameTextView'", TextView.class);
        target.mAlbumPhotoCountTextView = Utils.findRequiredViewAsType(source, R.id.album_photo_count_text_view, "field 'mAlbumPhotoCountTextView'", TextView.class);
        target.mAlbumLinearLayout = Utils.findRequiredViewAsType(source, R.id.chat_linear_layout, "field 'mAlbumLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind fail with the exception above
        // instead of running twice.
        this.target = null;

        target.mPhotoCircularImageView = null;
        target.mAlbumNameTextView = null;
        target.mAlbumPhotoCountTextView = null;
        target.mAlbumLinearLayout = null;
    }
}
