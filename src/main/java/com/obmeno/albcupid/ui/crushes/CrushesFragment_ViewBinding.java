/*
 * Looks up CrushesFragment's two layout views by id when constructed and clears them again on
 * unbind. findRequiredViewAsType fails when a view is missing or has the wrong type, so the layout
 * must hold both ids.
 */
package com.obmeno.albcupid.ui.crushes;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.ui.custom.swipedeck.SwipeDeck;

public class CrushesFragment_ViewBinding implements Unbinder {
  public CrushesFragment target;

  @UiThread
  public CrushesFragment_ViewBinding(CrushesFragment target, View source) {
    this.target = target;

    target.mCrushesLinearLayout = Utils.findRequiredViewAsType(source, R.id.crushes_linear_layout, "field 'mCrushesLinearLayout'", LinearLayout.class);
    target.mSwipeDeck = Utils.findRequiredViewAsType(source, R.id.swipe_deck, "field 'mSwipeDeck'", SwipeDeck.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrushesFragment target = this.target;
    // A second unbind throws, since the first one clears target; the fields are then nulled so the
    // fragment no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCrushesLinearLayout = null;
    target.mSwipeDeck = null;
  }
}
