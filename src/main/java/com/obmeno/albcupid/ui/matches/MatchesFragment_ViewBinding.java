/*
 * Finds the swipe deck and the matches layout in an inflated view and assigns them to the
 * fragment's fields. findRequiredViewAsType throws when an id is missing or has the wrong type.
 * unbind clears both fields, and it clears the stored target first, so a second unbind call throws
 * IllegalStateException.
 */
package com.obmeno.albcupid.ui.matches;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.ui.custom.swipedeck.SwipeDeck;

public class MatchesFragment_ViewBinding implements Unbinder {
  public MatchesFragment target;

  @UiThread
  public MatchesFragment_ViewBinding(MatchesFragment target, View source) {
    this.target = target;

    target.mMatchesLinearLayout = Utils.findRequiredViewAsType(source, R.id.matches_linear_layout, "field 'mMatchesLinearLayout'", LinearLayout.class);
    target.mSwipeDeck = Utils.findRequiredViewAsType(source, R.id.swipe_deck, "field 'mSwipeDeck'", SwipeDeck.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatchesLinearLayout = null;
    target.mSwipeDeck = null;
  }
}
