/*
 * Connects ProfileEditActivity to its layout. The constructor looks up each required view by id
 * and fails with a message naming the field if a view is missing or of the wrong type. It stores
 * the tab strip and pager in the activity's fields and attaches debounced click listeners that
 * call onBackButtonClick and onSaveButtonClick. unbind reverses this once, clearing the activity
 * fields and removing the listeners.
 */
package com.obmeno.albcupid.ui.profiles.edit;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.ui.custom.PagerSlidingTabStrip;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  public ProfileEditActivity target;

  public View backButtonView;

  public View saveButtonView;

  @UiThread
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    // With no explicit root, views are searched from the window's decor view, which contains the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileEditActivity_ViewBinding(final ProfileEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_back_btn, "field 'mBackButtonImageButton' and method 'onBackButtonClick'");
    Utils.castView(view, R.id.nav_back_btn, "field 'mBackButtonImageButton'", ImageButton.class);
    backButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick(p0);
      }
    });
    // The toolbar title here, and the toolbar below, are only checked for presence and type; the
    // results are not stored.
    Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_save_button, "field 'mSaveButtonImageView' and method 'onSaveButtonClick'");
    Utils.castView(view, R.id.toolbar_save_button, "field 'mSaveButtonImageView'", ImageView.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClick(p0);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.details_photos_preferences_tabs, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.profile_edit_tabs_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileEditActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;

    // The click listeners are removed so the views no longer hold the activity through the
    // anonymous listener classes.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
