/*
 * Wires the photo-editing fragment to its layout: the constructor looks up thirteen views by
 * resource id, stores each in a field on the fragment, and attaches a click listener that forwards
 * taps to a fragment method or, for the guidelines text, opens a bottom sheet. The binding keeps
 * its own reference to the fragment and to each clickable view, and unbind() may be called once,
 * after which the fragment's fields and every listener are cleared so the views no longer refer
 * back to the fragment.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;

public class PhotosFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields and handler methods are bound; unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  public PhotosFragment target;

  /**
   * Each View field below holds the same view stored on the fragment, kept here so unbind can
   * remove its click listener after the fragment's own fields are nulled.
   */
  public View profilePhotoView;

  public View profilePhotoDeleteView;

  public View photo1View;

  public View photo1DeleteView;

  public View photo2View;

  public View photo2DeleteView;

  public View photo3View;

  public View photo3DeleteView;

  public View photo4View;

  public View photo4DeleteView;

  public View photo5View;

  public View photo5DeleteView;

  public View seeGuidelinesView;

  /**
   * Must run on the UI thread after the layout is inflated, since source is the root searched for
   * every id. Each block follows the same order of look up, cast into the fragment field,
   * remember, attach listener, so a layout missing an id or using another widget type fails here
   * rather than at first use.
   */
  @UiThread
  public PhotosFragment_ViewBinding(final PhotosFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message when the id is absent, so the
    // text names the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_profile_photo, "field 'mProfileImageView' and method 'onProfilePhotoClick'");
    target.mProfileImageView = Utils.castView(view, R.id.iv_profile_photo, "field 'mProfileImageView'", ImageView.class);
    profilePhotoView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a quick double tap calls onProfilePhotoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfilePhotoClick();
      }
    });
    // Each slot pairs a photo view with a delete view; both listeners capture target, so the
    // fragment stays reachable through these views until unbind clears them.
    view = Utils.findRequiredView(source, R.id.iv_profile_photo_delete, "field 'mProfileDeleteImageView' and method 'onProfilePhotoDeleteClick'");
    target.mProfileDeleteImageView = Utils.castView(view, R.id.iv_profile_photo_delete, "field 'mProfileDeleteImageView'", ImageView.class);
    profilePhotoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfilePhotoDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_1, "field 'mPhoto1ImageView' and method 'onPhoto1Click'");
    target.mPhoto1ImageView = Utils.castView(view, R.id.iv_photo_1, "field 'mPhoto1ImageView'", ImageView.class);
    photo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoto1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_1_delete, "field 'mPhoto1DeleteImageView' and method 'onPhoto1DeleteClick'");
    target.mPhoto1DeleteImageView = Utils.castView(view, R.id.iv_photo_1_delete, "field 'mPhoto1DeleteImageView'", ImageView.class);
    photo1DeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoto1DeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_2, "field 'mPhoto2ImageView' and method 'onPhoto2Click'");
    target.mPhoto2ImageView = Utils.castView(view, R.id.iv_photo_2, "field 'mPhoto2ImageView'", ImageView.class);
    photo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoto2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_2_delete, "field 'mPhoto2DeleteImageView' and method 'onPhoto2DeleteClick'");
    target.mPhoto2DeleteImageView = Utils.castView(view, R.id.iv_photo_2_delete, "field 'mPhoto2DeleteImageView'", ImageView.class);
    photo2DeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoto2DeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_3, "field 'mPhoto3ImageView' and method 'onPhoto3Click'");
    target.mPhoto3ImageView = Utils.castView(view, R.id.iv_photo_3, "field 'mPhoto3ImageView'", ImageView.class);
    photo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoto3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_3_delete, "field 'mPhoto3DeleteImageView' and method 'onPhoto3DeleteClick'");
    target.mPhoto3DeleteImageView = Utils.castView(view, R.id.iv_photo_3_delete, "field 'mPhoto3DeleteImageView'", ImageView.class);
    photo3DeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoto3DeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_4, "field 'mPhoto4ImageView' and method 'onPhoto4Click'");
    target.mPhoto4ImageView = Utils.castView(view, R.id.iv_photo_4, "field 'mPhoto4ImageView'", ImageView.class);
    photo4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoto4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_4_delete, "field 'mPhoto4DeleteImageView' and method 'onPhoto4DeleteClick'");
    target.mPhoto4DeleteImageView = Utils.castView(view, R.id.iv_photo_4_delete, "field 'mPhoto4DeleteImageView'", ImageView.class);
    photo4DeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoto4DeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_5, "field 'mPhoto5ImageView' and method 'onPhoto5Click'");
    target.mPhoto5ImageView = Utils.castView(view, R.id.iv_photo_5, "field 'mPhoto5ImageView'", ImageView.class);
    photo5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoto5Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_5_delete, "field 'mPhoto5DeleteImageView' and method 'onPhoto5DeleteClick'");
    target.mPhoto5DeleteImageView = Utils.castView(view, R.id.iv_photo_5_delete, "field 'mPhoto5DeleteImageView'", ImageView.class);
    photo5DeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoto5DeleteClick();
      }
    });
    // The guidelines text is cast to TextView rather than ImageView; a layout using another widget
    // type here makes castView throw.
    view = Utils.findRequiredView(source, R.id.see_guidelines_tv, "field 'mSeeGuidelinesTv' and method 'onSeeGuidelinesClick'");
    target.mSeeGuidelinesTv = Utils.castView(view, R.id.see_guidelines_tv, "field 'mSeeGuidelinesTv'", TextView.class);
    seeGuidelinesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The dialog opens only when the clicked view is the one currently held in the fragment's
        // field; otherwise the click does nothing.
        if (p0 == target.mSeeGuidelinesTv) {
          // A new dialog is created on every accepted click and shown through the hosting
          // activity's support fragment manager under the tag ModalBottomSheet, so the fragment
          // must still be attached to an activity here.
          GuidelinesBottomSheetDialog bottomSheetDialog = new GuidelinesBottomSheetDialog();
          bottomSheetDialog.show(target.getActivity().getSupportFragmentManager(), "ModalBottomSheet");
        }
      }
    });
  }

  /**
   * Releases everything bound in the constructor; may be called only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhotosFragment target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views; any later use of them
    // inside the fragment sees null.
    target.mProfileImageView = null;
    target.mProfileDeleteImageView = null;
    target.mPhoto1ImageView = null;
    target.mPhoto1DeleteImageView = null;
    target.mPhoto2ImageView = null;
    target.mPhoto2DeleteImageView = null;
    target.mPhoto3ImageView = null;
    target.mPhoto3DeleteImageView = null;
    target.mPhoto4ImageView = null;
    target.mPhoto4DeleteImageView = null;
    target.mPhoto5ImageView = null;
    target.mPhoto5DeleteImageView = null;
    target.mSeeGuidelinesTv = null;

    // Removing each listener breaks the link from the view to the anonymous listener and the
    // fragment it captured; the binding's own view reference is dropped right after.
    profilePhotoView.setOnClickListener(null);
    profilePhotoView = null;
    profilePhotoDeleteView.setOnClickListener(null);
    profilePhotoDeleteView = null;
    photo1View.setOnClickListener(null);
    photo1View = null;
    photo1DeleteView.setOnClickListener(null);
    photo1DeleteView = null;
    photo2View.setOnClickListener(null);
    photo2View = null;
    photo2DeleteView.setOnClickListener(null);
    photo2DeleteView = null;
    photo3View.setOnClickListener(null);
    photo3View = null;
    photo3DeleteView.setOnClickListener(null);
    photo3DeleteView = null;
    photo4View.setOnClickListener(null);
    photo4View = null;
    photo4DeleteView.setOnClickListener(null);
    photo4DeleteView = null;
    photo5View.setOnClickListener(null);
    photo5View = null;
    photo5DeleteView.setOnClickListener(null);
    photo5DeleteView = null;
    seeGuidelinesView.setOnClickListener(null);
    seeGuidelinesView = null;
  }
}
