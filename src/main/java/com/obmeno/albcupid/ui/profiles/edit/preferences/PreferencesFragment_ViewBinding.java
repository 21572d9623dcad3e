/*
 * Connects PreferencesFragment's view fields and click handlers to an inflated layout, and undoes
 * that on unbind. The constructor looks up each view by id, assigns it to the fragment and, for
 * the six clickable views, keeps a reference here and installs a debouncing listener that calls
 * the matching fragment method. unbind nulls the fragment's view fields, removes those six
 * listeners and drops its own references. It may run only once.
 */
package com.obmeno.albcupid.ui.profiles.edit.preferences;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appyvet.rangebar.RangeBar;
import com.obmeno.albcupid.R;

public class PreferencesFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    public PreferencesFragment target;

    /**
     * The six clickable views are kept so unbind can remove their listeners; the other bound views
     * need no such cleanup.
     */
    public View womenButtonView;

    public View menButtonView;

    public View countriesView;

    public View searchAbroadView;

    public View searchLocalView;

    public View hideFriendsView;

    @UiThread
    public PreferencesFragment_ViewBinding(final PreferencesFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // is used in that error's message.
        view = Utils.findRequiredView(source, R.id.btn_women, "field 'womenButton' and method 'onWomenClick'");
        // castView checks that the found view is a Button before it is stored in the fragment.
        target.womenButton = Utils.castView(view, R.id.btn_women, "field 'womenButton'", Button.class);
        womenButtonView = view;
        // DebouncingOnClickListener forwards clicks it lets through to doClick, which calls the
        // fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWomenClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_men, "field 'menButton' and method 'onMenClick'");
        target.menButton = Utils.castView(view, R.id.btn_men, "field 'menButton'", Button.class);
        menButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMenClick();
            }
        });
        // Views without handlers use findRequiredViewAsType, which does the lookup and the type
        // check in one call.
        target.ageRangeTextView = Utils.findRequiredViewAsType(source, R.id.text_age_range, "field 'ageRangeTextView'", TextView.class);
        target.distanceCounterTextView = Utils.findRequiredViewAsType(source, R.id.distance_counter, "field 'distanceCounterTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_countries, "field 'countriesTextView' and method 'onCountriesClick'");
        target.countriesTextView = Utils.castView(view, R.id.text_countries, "field 'countriesTextView'", TextView.class);
        countriesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCountriesClick();
            }
        });
        target.ageRangeBarWithTwoThumbs = Utils.findRequiredViewAsType(source, R.id.rangebar_age, "field 'ageRangeBarWithTwoThumbs'", RangeBar.class);
        target.distanceRangeBarWithOneThumb = Utils.findRequiredViewAsType(source, R.id.rangebar_distance, "field 'distanceRangeBarWithOneThumb'", RangeBar.class);
        // For the switches, the click listener runs after the switch has toggled, so the
        // fragment's handlers read the new isChecked state.
        view = Utils.findRequiredView(source, R.id.btn_search_abroad, "field 'searchAbroadSwitch' and method 'onInternationalClick'");
        target.searchAbroadSwitch = Utils.castView(view, R.id.btn_search_abroad, "field 'searchAbroadSwitch'", Switch.class);
        searchAbroadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInternationalClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search_local, "field 'searchLocalSwitch' and method 'onLocalClick'");
        target.searchLocalSwitch = Utils.castView(view, R.id.btn_search_local, "field 'searchLocalSwitch'", Switch.class);
        searchLocalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocalClick();
            }
        });
        target.otherCountriesRelativeLayout = Utils.findRequiredViewAsType(source, R.id.other_countries, "field 'otherCountriesRelativeLayout'", RelativeLayout.class);
        target.distanceIgnoredMessageTextView = Utils.findRequiredViewAsType(source, R.id.distance_ignored_message, "field 'distanceIgnoredMessageTextView'", TextView.class);
        target.hideFriendsTextView = Utils.findRequiredViewAsType(source, R.id.txt_hide_friends_title, "field 'hideFriendsTextView'", TextView.class);
        target.hideFriendsLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_hide_friends, "field 'hideFriendsLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_hide_friends, "field 'hideFriendsSwitch' and method 'onHideFriendsClick'");
        target.hideFriendsSwitch = Utils.castView(view, R.id.btn_hide_friends, "field 'hideFriendsSwitch'", Switch.class);
        hideFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHideFriendsClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreferencesFragment target = this.target;
        // A second unbind throws rather than failing on the already-cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment no longer holds any bound view, and a handler that touched a
        // view field would find null.
        target.womenButton = null;
        target.menButton = null;
        target.ageRangeTextView = null;
        target.distanceCounterTextView = null;
        target.countriesTextView = null;
        target.ageRangeBarWithTwoThumbs = null;
        target.distanceRangeBarWithOneThumb = null;
        target.searchAbroadSwitch = null;
        target.searchLocalSwitch = null;
        target.otherCountriesRelativeLayout = null;
        target.distanceIgnoredMessageTextView = null;
        target.hideFriendsTextView = null;
        target.hideFriendsLinearLayout = null;
        target.hideFriendsSwitch = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the fragment.
        womenButtonView.setOnClickListener(null);
        womenButtonView = null;
        menButtonView.setOnClickListener(null);
        menButtonView = null;
        countriesView.setOnClickListener(null);
        countriesView = null;
        searchAbroadView.setOnClickListener(null);
        searchAbroadView = null;
        searchLocalView.setOnClickListener(null);
        searchLocalView = null;
        hideFriendsView.setOnClickListener(null);
        hideFriendsView = null;
    }
}
