package com.obmeno.albcupid.ui.profiles.edit.photos.albums;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;

public class AlbumActivity_ViewBinding implements Unbinder {
    public AlbumActivity target;

    public View backButtonView;

    @UiThread
    public AlbumActivity_ViewBinding(AlbumActivity target) {
        // Binds against the window's decor view, so nav_back_btn is looked up anywhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
        this.target = target;

        View view;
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
        // A second unbind throws instead of passing silently, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Clearing the listener drops the anonymous listener's reference to the target activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
