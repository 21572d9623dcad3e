/*
 * ButterKnife binding for the shop screen. The constructor finds each required view by id under
 * the given root, stores the buttons and balance text in the activity's fields, and attaches
 * debounced click listeners that call the activity's watch-video, invite and back handlers. It
 * keeps those three clickable views so unbind can remove their listeners, and unbind nulls the
 * activity's view fields.
 */
package com.obmeno.albcupid.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;

public class ShopActivity_ViewBinding implements Unbinder {
  public ShopActivity target;

  public View watchVideoView;

  public View inviteView;

  public View backView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent or the view has the
    // wrong type, naming the field in the message.
    target.mSubscriptionBtn = Utils.findRequiredViewAsType(source, R.id.btn_subscription, "field 'mSubscriptionBtn'", Button.class);
    target.mOptionOneBtn = Utils.findRequiredViewAsType(source, R.id.btn_option_one, "field 'mOptionOneBtn'", Button.class);
    target.mOptionTwoBtn = Utils.findRequiredViewAsType(source, R.id.btn_option_two, "field 'mOptionTwoBtn'", Button.class);
    target.mOptionThreeBtn = Utils.findRequiredViewAsType(source, R.id.btn_option_three, "field 'mOptionThreeBtn'", Button.class);
    target.mOptionFourBtn = Utils.findRequiredViewAsType(source, R.id.btn_option_four, "field 'mOptionFourBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_watch_video, "field 'mWatchVideo' and method 'onWatchVideoClick'");
    // The watch-video view is only type-checked as a Button; no activity field receives it.
    Utils.castView(view, R.id.btn_watch_video, "field 'mWatchVideo'", Button.class);
    watchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchVideoClick(p0);
      }
    });
    target.mWalletBalanceTv = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'mWalletBalanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_free_one, "method 'onInviteClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back_btn, "method 'onBackButtonClick'");
    backView = view;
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
    ShopActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubscriptionBtn = null;
    target.mOptionOneBtn = null;
    target.mOptionTwoBtn = null;
    target.mOptionThreeBtn = null;
    target.mOptionFourBtn = null;
    target.mWalletBalanceTv = null;

    watchVideoView.setOnClickListener(null);
    watchVideoView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
