/*
 * Connects a DetailsFragment to the views of its layout. The constructor looks up each view by
 * resource id, stores it in the fragment's fields, and attaches debounced click listeners that
 * forward to the fragment's handler methods. Views that carry a listener are also kept in this
 * object's own fields, so unbind can detach the listeners after the fragment's fields are cleared.
 * The constructor runs on the UI thread once the layout exists, and unbind is meant to run exactly
 * once when the views are torn down.
 */
package com.obmeno.albcupid.ui.profiles.edit.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;

public class DetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null here to detect a second call.
   */
  public DetailsFragment target;

  /**
   * Each of the ten retained view fields holds a view that got a click listener, so unbind can
   * call setOnClickListener(null) on it without going through the fragment.
   */
  public View genderView;

  public View currentLocationView;

  public View heightView;

  public View religionView;

  public View occupationView;

  public View employerView;

  public View collegeView;

  public View degreeView;

  public View aboutView;

  public View dateOfBirthView;

  @UiThread
  public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
    this.target = target;

    // Temporary reused for each view that both fills a fragment field and receives a click
    // listener.
    View view;
    target.mNotificationTextView = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'mNotificationTextView'", TextView.class);
    target.mAgeTextView = Utils.findRequiredViewAsType(source, R.id.tv_age_person, "field 'mAgeTextView'", TextView.class);
    // The lookup and the cast are separate steps so that the same untyped View can also be stored
    // in genderView and given the listener; the description names both the field and the method,
    // so an error message points at both.
    view = Utils.findRequiredView(source, R.id.edt_gender, "field 'mGenderEditText' and method 'onGenderClick'");
    target.mGenderEditText = Utils.castView(view, R.id.edt_gender, "field 'mGenderEditText'", TextView.class);
    genderView = view;
    // DebouncingOnClickListener shares one enabled flag across all instances and re-enables it
    // with a post to the main thread, so a fast double tap, even on two different fields, reaches
    // only the first handler; the listener captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderClick();
      }
    });
    // The location button is bound to a TextView field like the edit fields, and its clicks go to
    // onLocationClick.
    view = Utils.findRequiredView(source, R.id.btn_current_location, "field 'currentLocationTextView' and method 'onLocationClick'");
    target.currentLocationTextView = Utils.castView(view, R.id.btn_current_location, "field 'currentLocationTextView'", TextView.class);
    currentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_height, "field 'mHeightEditText' and method 'onHeightClick'");
    target.mHeightEditText = Utils.castView(view, R.id.edt_height, "field 'mHeightEditText'", TextView.class);
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_religion, "field 'mReligionEditText' and method 'onReligionClick'");
    target.mReligionEditText = Utils.castView(view, R.id.edt_religion, "field 'mReligionEditText'", TextView.class);
    religionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReligionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_occupation, "field 'mOccupationEditText' and method 'onOccupationClick'");
    target.mOccupationEditText = Utils.castView(view, R.id.edt_occupation, "field 'mOccupationEditText'", TextView.class);
    occupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOccupationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_employer, "field 'mEmployerEditText' and method 'onEmployerClick'");
    target.mEmployerEditText = Utils.castView(view, R.id.edt_employer, "field 'mEmployerEditText'", TextView.class);
    employerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmployerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_college, "field 'mCollegeEditText' and method 'onCollegeClick'");
    target.mCollegeEditText = Utils.castView(view, R.id.edt_college, "field 'mCollegeEditText'", TextView.class);
    collegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollegeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_degree, "field 'mDegreeEditText' and method 'onDegreeClick'");
    target.mDegreeEditText = Utils.castView(view, R.id.edt_degree, "field 'mDegreeEditText'", TextView.class);
    degreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDegreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_about, "field 'mAboutEditText' and method 'onAboutClick'");
    target.mAboutEditText = Utils.castView(view, R.id.edt_about, "field 'mAboutEditText'", TextView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_date_of_birth, "field 'mDateOfBirthEditText' and method 'onDateOfBirthClick'");
    target.mDateOfBirthEditText = Utils.castView(view, R.id.edt_date_of_birth, "field 'mDateOfBirthEditText'", TextView.class);
    dateOfBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateOfBirthClick();
      }
    });
    // The two layout containers get no listener, so no retained view field is needed for them.
    target.mAgeLayout = Utils.findRequiredViewAsType(source, R.id.age_layout, "field 'mAgeLayout'", LinearLayout.class);
    target.mDateOfBirthLayout = Utils.findRequiredViewAsType(source, R.id.date_of_birth_layout, "field 'mDateOfBirthLayout'", LinearLayout.class);
  }

  /**
   * The target is read into a local and this.target is nulled before anything else, so a second
   * call throws IllegalStateException even if a later step failed.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment drop its references to views of a layout that is
    // being destroyed.
    target.mNotificationTextView = null;
    target.mAgeTextView = null;
    target.mGenderEditText = null;
    target.currentLocationTextView = null;
    target.mHeightEditText = null;
    target.mReligionEditText = null;
    target.mOccupationEditText = null;
    target.mEmployerEditText = null;
    target.mCollegeEditText = null;
    target.mDegreeEditText = null;
    target.mAboutEditText = null;
    target.mDateOfBirthEditText = null;
    target.mAgeLayout = null;
    target.mDateOfBirthLayout = null;

    // Listeners are removed through the retained fields because the fragment's fields were just
    // nulled; removing them breaks the chain from view to listener to fragment.
    genderView.setOnClickListener(null);
    genderView = null;
    currentLocationView.setOnClickListener(null);
    currentLocationView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    religionView.setOnClickListener(null);
    religionView = null;
    occupationView.setOnClickListener(null);
    occupationView = null;
    employerView.setOnClickListener(null);
    employerView = null;
    collegeView.setOnClickListener(null);
    collegeView = null;
    degreeView.setOnClickListener(null);
    degreeView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    dateOfBirthView.setOnClickListener(null);
    dateOfBirthView = null;
  }
}
