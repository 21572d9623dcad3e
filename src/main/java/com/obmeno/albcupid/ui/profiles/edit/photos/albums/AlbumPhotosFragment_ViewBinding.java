/*
 * Binds AlbumPhotosFragment's views with ButterKnife. It fills the photo grid field and routes
 * back button clicks to onBackButtonClick through a debouncing listener. unbind clears the field
 * and the listener, and throws if the binding was already cleared.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos.albums;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;

public class AlbumPhotosFragment_ViewBinding implements Unbinder {
    public AlbumPhotosFragment target;

    public View backButtonView;

    @UiThread
    public AlbumPhotosFragment_ViewBinding(final AlbumPhotosFragment target, View source) {
        this.target = target;

        View view;
        // The toolbar title is looked up only to check that it exists as a TextView; nothing keeps
        // the result.
        Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitleTextView'", TextView.class);
        target.mAlbumPhotosRecyclerView = Utils.findRequiredViewAsType(source, R.id.album_photos_recycler_view, "field 'mAlbumPhotosRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.nav_back_btn, "method 'onBackButtonClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumPhotosFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAlbumPhotosRecyclerView = null;

        // Detaching the listener stops the button from holding a reference to the fragment after
        // unbinding.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
