/*
 * Looks up the fragment's three views by id, assigns them to its fields and clears them again on
 * unbind. The constructor runs on the UI thread after the layout is inflated. A lookup throws if
 * its id is missing or the view has another type.
 */
package com.obmeno.albcupid.ui.chats;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;
import com.stfalcon.chatkit.dialogs.DialogsList;

public class ChatsFragment_ViewBinding implements Unbinder {
  public ChatsFragment target;

  @UiThread
  public ChatsFragment_ViewBinding(ChatsFragment target, View source) {
    this.target = target;

    target.mDialogsListView = Utils.findRequiredViewAsType(source, R.id.chats_dialogs_list, "field 'mDialogsListView'", DialogsList.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.chats_linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.chats_nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatsFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are gone.
    target.mDialogsListView = null;
    target.mLinearLayout = null;
    target.mNestedScrollView = null;
  }
}
