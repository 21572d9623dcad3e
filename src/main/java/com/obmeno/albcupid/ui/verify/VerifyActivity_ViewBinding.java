/*
 * Connects VerifyActivity's annotated fields and click handlers to views in its layout, and undoes
 * that on unbind. The constructor looks up each view by id, stores it in the activity, and
 * attaches debounced click listeners that call the matching activity method. unbind clears the
 * fields and listeners and may be called once.
 */
package com.obmeno.albcupid.ui.verify;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;

public class VerifyActivity_ViewBinding implements Unbinder {
  public VerifyActivity target;

  public View submitPhotoBtnView;

  public View takePhotoBtnView;

  public View retakePhotoBtnView;

  public View navBackBtnView;

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field and method if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.submit_photo_btn, "field 'mSubmitPhotoBtn' and method 'onSubmitPhotoButtonClick'");
    target.mSubmitPhotoBtn = Utils.castView(view, R.id.submit_photo_btn, "field 'mSubmitPhotoBtn'", Button.class);
    // The view is kept so unbind can remove its listener even after the activity field is cleared.
    submitPhotoBtnView = view;
    // The debouncing listener drops clicks that arrive before the view's next frame, which guards
    // against a double tap starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitPhotoButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo_btn, "field 'mTakePhotoBtn' and method 'onTakePhotoClick'");
    target.mTakePhotoBtn = Utils.castView(view, R.id.take_photo_btn, "field 'mTakePhotoBtn'", Button.class);
    takePhotoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.retake_photo_btn, "field 'mRetakePhotoBtn' and method 'onRetakePhotoButtonClick'");
    target.mRetakePhotoBtn = Utils.castView(view, R.id.retake_photo_btn, "field 'mRetakePhotoBtn'", Button.class);
    retakePhotoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetakePhotoButtonClick(v);
      }
    });
    target.mPhoto1Im = Utils.findRequiredViewAsType(source, R.id.iv_photo_1, "field 'mPhoto1Im'", ImageView.class);
    target.mPhoto2Im = Utils.findRequiredViewAsType(source, R.id.iv_photo_2, "field 'mPhoto2Im'", ImageView.class);
    target.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'mSubTitleTv'", TextView.class);
    // The back button has no field, only a listener, so it is tracked solely through
    // navBackBtnView.
    view = Utils.findRequiredView(source, R.id.nav_back_btn, "method 'onBackButtonClick'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmitPhotoBtn = null;
    target.mTakePhotoBtn = null;
    target.mRetakePhotoBtn = null;
    target.mPhoto1Im = null;
    target.mPhoto2Im = null;
    target.mSubTitleTv = null;

    // Removing listeners keeps the views from holding references to the activity through their
    // click handlers.
    submitPhotoBtnView.setOnClickListener(null);
    submitPhotoBtnView = null;
    takePhotoBtnView.setOnClickListener(null);
    takePhotoBtnView = null;
    retakePhotoBtnView.setOnClickListener(null);
    retakePhotoBtnView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
