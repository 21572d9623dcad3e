/*
 * Binds MainActivity's toolbar and bottom navigation from a view tree and wires the toolbar click.
 * unbind clears the fields and the listener, and it can run only once.
 */
package com.obmeno.albcupid.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.obmeno.albcupid.R;

import java.util.Objects;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View topMenuToolbarView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Given only the activity, the bindings are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain top_menu_toolbar.
    view = Utils.findRequiredView(source, R.id.top_menu_toolbar, "field 'topMenuToolbar' and method 'onLogoClick'");
    target.topMenuToolbar = Utils.castView(view, R.id.top_menu_toolbar, "field 'topMenuToolbar'", Toolbar.class);
    // The view is kept so unbind can later remove its click listener.
    topMenuToolbarView = view;
    // The debouncing listener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        MainActivity activity = target;
        Objects.requireNonNull(activity);
        // Tapping the toolbar logo returns to the matches tab
        if (clickedView.getId() == R.id.top_menu_toolbar) {
          activity.restoreBottomNavigation();
          activity.changeBottomBarCurrentItem(R.id.tab_matches);
        }
      }
    });
    target.mBottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'mBottomNavigation'", AHBottomNavigation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.topMenuToolbar = null;
    target.mBottomNavigation = null;

    topMenuToolbarView.setOnClickListener(null);
    topMenuToolbarView = null;
  }
}
