/*
 * ButterKnife Unbinder for MessagesActivity. The constructor finds each required view by id,
 * stores it in the activity's fields and wires the profile photo, reopen button and back button
 * clicks to the activity's handler methods. unbind clears those fields and listeners, and it may
 * run once per binding.
 */
package com.obmeno.albcupid.ui.chats.messages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

public class MessagesActivity_ViewBinding implements Unbinder {
  public MessagesActivity target;

  public View profilePhotoView;

  public View reopenButtonView;

  public View navBackButtonView;

  @UiThread
  public MessagesActivity_ViewBinding(MessagesActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagesActivity_ViewBinding(final MessagesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mMessagesList = Utils.findRequiredViewAsType(source, R.id.messagesList, "field 'mMessagesList'", MessagesList.class);
    target.mMessageInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'mMessageInput'", MessageInput.class);
    target.topMenuToolbar = Utils.findRequiredViewAsType(source, R.id.top_menu_toolbar, "field 'topMenuToolbar'", Toolbar.class);
    target.mToolbarNameTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'mToolbarNameTextView'", TextView.class);
    target.mToolbarExpiresOnTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_expires_on, "field 'mToolbarExpiresOnTextView'", TextView.class);
    // One lookup serves both the field and the click handler, and the view is kept so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.profile_photo_image_view, "field 'mToolbarProfilePhotoImageView' and method 'onProfilePhotoImageClick'");
    target.mToolbarProfilePhotoImageView = Utils.castView(view, R.id.profile_photo_image_view, "field 'mToolbarProfilePhotoImageView'", ImageView.class);
    profilePhotoView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, before the main
    // thread resets it, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProfilePhotoImageClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reopen, "field 'mReopenButton' and method 'onReopenButtonClick'");
    target.mReopenButton = Utils.castView(view, R.id.btn_reopen, "field 'mReopenButton'", Button.class);
    reopenButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReopenButtonClick(clicked);
      }
    });
    // The back button has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.nav_back_btn, "method 'onBackButtonClick'");
    navBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    target.mMessagesList = null;
    target.mMessageInput = null;
    target.topMenuToolbar = null;
    target.mToolbarNameTextView = null;
    target.mToolbarExpiresOnTextView = null;
    target.mToolbarProfilePhotoImageView = null;
    target.mReopenButton = null;

    // Removing the listeners drops their references to the activity.
    profilePhotoView.setOnClickListener(null);
    profilePhotoView = null;
    reopenButtonView.setOnClickListener(null);
    reopenButtonView = null;
    navBackButtonView.setOnClickListener(null);
    navBackButtonView = null;
  }
}
