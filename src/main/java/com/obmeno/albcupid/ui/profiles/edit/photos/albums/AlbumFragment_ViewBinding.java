/*
 * Binds AlbumFragment's views with ButterKnife. It checks the back button, wires its clicks to
 * onBackButtonClick, and fills the list and alternative-layout fields. unbind reverses this, and
 * because it clears target first, a second call throws instead of running twice.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos.albums;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;

public class AlbumFragment_ViewBinding implements Unbinder {
    public AlbumFragment target;

    public View backButtonView;

    @UiThread
    public AlbumFragment_ViewBinding(final AlbumFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.nav_back_btn, "field 'mBackButtonImageView' and method 'onBackButtonClick'");
        // The cast only verifies that the back button is an ImageView; the result is not kept, so
        // the fragment gets no field for it.
        Utils.castView(view, R.id.nav_back_btn, "field 'mBackButtonImageView'", ImageView.class);
        backButtonView = view;
        // ButterKnife's debouncing listener drops extra clicks that arrive before it re-arms, so a
        // quick double tap calls onBackButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClick(p0);
            }
        });
        target.mAlbumLinearLayout = Utils.findRequiredViewAsType(source, R.id.album_linear_layout, "field 'mAlbumLinearLayout'", LinearLayout.class);
        target.mAlbumRecyclerView = Utils.findRequiredViewAsType(source, R.id.album_recycler_view, "field 'mAlbumRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAlbumLinearLayout = null;
        target.mAlbumRecyclerView = null;

        // Removing the listener releases the anonymous class that holds a reference to the
        // fragment.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
