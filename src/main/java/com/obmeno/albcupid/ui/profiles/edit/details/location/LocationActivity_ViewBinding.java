/*
 * Finds the activity's country, city and layout views under a given root and stores them in the
 * activity's fields. It also wires the back and continue buttons to the activity's click handlers,
 * and unbind undoes all of this once. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.obmeno.albcupid.ui.profiles.edit.details.location;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LocationActivity_ViewBinding implements Unbinder {
  public LocationActivity target;

  public View backButtonView;

  public View continueButtonView;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is absent or has another type,
    // so layout and field changes must stay in step.
    target.mCountriesAutoTextView = Utils.findRequiredViewAsType(source, R.id.countries_atv, "field 'mCountriesAutoTextView'", AppCompatAutoCompleteTextView.class);
    target.mCountryTil = Utils.findRequiredViewAsType(source, R.id.layout_country, "field 'mCountryTil'", TextInputLayout.class);
    target.mCityTextView = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'mCityTextView'", TextInputEditText.class);
    target.mCityTil = Utils.findRequiredViewAsType(source, R.id.layout_city, "field 'mCityTil'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.nav_back_btn, "method 'onBackButtonClick'");
    backButtonView = view;
    // The debouncing listener lets one click through and drops repeats that arrive before it has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_btn, "method 'onContinueButtonClick'");
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountriesAutoTextView = null;
    target.mCountryTil = null;
    target.mCityTextView = null;
    target.mCityTil = null;

    // Clearing the listeners keeps the buttons from holding the activity after unbinding.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
