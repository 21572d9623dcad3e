/*
 * Lets the user edit match preferences: the sex sought, an age range, a maximum distance,
 * countries to search and whether Facebook friends are hidden. onCreateView injects and attaches
 * the presenter and creates the outgoing PreferencesRequest. setUp wires the range bars and starts
 * the load, and bindPreferencesResponse later fills the widgets from the response. Click and drag
 * handlers then keep the widgets and the request in step, and updatePreferencesAndMoveForward adds
 * the countries and sends the request; a successful update triggers a refresh broadcast. The
 * countries text view serves as state: its comma-separated text is the current selection, read
 * back when the dialog opens, when local search is toggled and when saving.
 */
package com.obmeno.albcupid.ui.profiles.edit.preferences;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appyvet.rangebar.RangeBar;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.PreferencesRequest;
import com.obmeno.albcupid.data.network.model.PreferencesResponse;
import com.obmeno.albcupid.data.network.model.SimpleResponse;
import com.obmeno.albcupid.enums.Looking;
import com.obmeno.albcupid.injection.component.ActivityComponent;
import com.obmeno.albcupid.ui.base.BaseFragment;
import com.obmeno.albcupid.utils.AppUtils;

import app.ui.profiles.dialog.edit.preferences.countries.ClearCountriesCallback;
import app.ui.profiles.dialog.edit.preferences.countries.CountriesChoiceCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import javax.inject.Inject;

public class PreferencesFragment extends BaseFragment implements PreferencesMvpView {

    /**
     * Age bounds: they set the age bar's tick range in onCreateView and limit loaded and dragged
     * ages, so a stored minimum of 16 is shown as 18.
     */
    public static final int MAX_AGE = 80;
    public static final int MIN_AGE = 18;
    @BindView(R.id.rangebar_age)
    public RangeBar ageRangeBarWithTwoThumbs;
    @BindView(R.id.text_age_range)
    public TextView ageRangeTextView;
    @BindView(R.id.rangebar_distance)
    public RangeBar distanceRangeBarWithOneThumb;
    @BindView(R.id.distance_counter)
    public TextView distanceCounterTextView;
    @BindView(R.id.text_countries)
    public TextView countriesTextView;
    @Inject
    public PreferencesMvpPresenter<PreferencesMvpView> presenter;
    @BindView(R.id.btn_men)
    public Button menButton;
    @BindView(R.id.btn_women)
    public Button womenButton;
    @BindView(R.id.btn_hide_friends)
    public Switch hideFriendsSwitch;
    @BindView(R.id.btn_search_abroad)
    public Switch searchAbroadSwitch;
    @BindView(R.id.btn_search_local)
    public Switch searchLocalSwitch;
    @BindView(R.id.other_countries)
    public RelativeLayout otherCountriesRelativeLayout;
    @BindView(R.id.distance_ignored_message)
    public TextView distanceIgnoredMessageTextView;
    @BindView(R.id.txt_hide_friends_title)
    public TextView hideFriendsTextView;
    @BindView(R.id.ll_hide_friends)
    public LinearLayout hideFriendsLinearLayout;
    /**
     * Last loaded response, null until bindPreferencesResponse runs. onCountriesClick,
     * onLocalClick and updatePreferencesAndMoveForward read its countries or current country, so
     * each of them needs a completed load first.
     */
    public PreferencesResponse preferencesResponse = null;
    /**
     * Created in onCreateView only when an activity component exists. Handlers overwrite single
     * fields, and the loaded preference reaches them through the same handlers.
     */
    public PreferencesRequest preferencesRequest = null;

    /**
     * The argument bundle stays empty; all data comes from the presenter once setUp starts the
     * load.
     */
    public static PreferencesFragment newInstance() {
        PreferencesFragment fragment = new PreferencesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows a loaded response in the widgets and keeps it for later reads. The ages are clamped
     * before the pins are placed: a stored range of 16 to 95 is drawn and labelled as 18 to 80.
     */
    @Override
    public void bindPreferencesResponse(PreferencesResponse response) {
        preferencesResponse = response;
        // Only an exact match with the WOMEN label selects women; any other value, null included,
        // selects men. performClick runs the bound click handler, which styles both buttons and
        // writes the choice into the request.
        if (TextUtils.equals(response.getPreference().getLooking(), Looking.WOMEN.getLabel())) {
            womenButton.performClick();
        } else {
            menButton.performClick();
        }
        int minAge;
        int maxAge;

        if (response.getPreference().getMinAge() >= MIN_AGE)
            minAge = response.getPreference().getMinAge();
        else
            minAge = MIN_AGE;

        if (response.getPreference().getMaxAge() <= MAX_AGE)
            maxAge = response.getPreference().getMaxAge();
        else
            maxAge = MAX_AGE;
        ageRangeBarWithTwoThumbs.setRangePinsByValue(minAge, maxAge);
        ageRangeTextView.setText(String.format(getString(R.string.preferences_view_label_age_between), minAge + "", maxAge + ""));
        distanceRangeBarWithOneThumb.setSeekPinByValue(response.getPreference().getSafeMaxDistance());
        distanceCounterTextView.setText(String.format(getString(R.string.preferences_view_label_miles), response.getPreference().getSafeMaxDistance() + ""));
        // Countries are joined with ", ", the same separator onLocalClick splits on, because the
        // text view itself holds the current selection.
        countriesTextView.setText(TextUtils.join(", ", response.getPreference().getSelectedCountries()));
        // Any selected country means searching abroad, so the switch is turned on and the
        // countries row shown; an empty list hides the row.
        if (response.getPreference().getSelectedCountries().size() > 0) {
            searchAbroadSwitch.setChecked(true);
            otherCountriesRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            searchAbroadSwitch.setChecked(false);
            otherCountriesRelativeLayout.setVisibility(View.GONE);
        }
        distanceIgnoredMessageTextView.setText(String.format(getString(R.string.preferences_view_current_location_selected_hint), response.getPreference().getCurrentCountry() + ""));
        // Local search is encoded as the current country being absent from the selected list. When
        // it is listed, local is off and the distance bar gives way to the hint that distance is
        // ignored.
        if (response.getPreference().getSelectedCountries().contains(response.getPreference().getCurrentCountry())) {
            searchLocalSwitch.setChecked(false);
            distanceRangeBarWithOneThumb.setVisibility(View.GONE);
            distanceIgnoredMessageTextView.setVisibility(View.VISIBLE);
        } else {
            searchLocalSwitch.setChecked(true);
            distanceRangeBarWithOneThumb.setVisibility(View.VISIBLE);
            distanceIgnoredMessageTextView.setVisibility(View.GONE);
        }
        if (response.getPreference().isExcludeFacebookFriends()) {
            hideFriendsSwitch.setChecked(true);
        } else {
            hideFriendsSwitch.setChecked(false);
        }
        // setChecked does not fire the click listener, so the handler is called directly to copy
        // the switch state into the request.
        onHideFriendsClick();
    }

    @Override
    public void bindUpdatePreferencesResponse(SimpleResponse response) {
        // Broadcasts the refresh action for any receiver registered for it; the response content
        // itself is not read.
        getContext().sendBroadcast(new Intent("refresh_preferences_data"));
    }

    @OnClick(R.id.text_countries)
    public void onCountriesClick() {
        // Pre-checks the dialog items whose labels appear in the countries text. The chosen or
        // cleared result comes back through the two callbacks, which are given this fragment.
        ArrayList<String> labels = AppUtils.getLabels(preferencesResponse.getCountries());
        Integer[] selectedList = AppUtils.getSelectedIndices(labels, countriesTextView.getText().toString());
        new MaterialDialog.Builder(getContext())
                .title(R.string.preferences_dialog_countries_title)
                .items(labels)
                .itemsCallbackMultiChoice(selectedList,
                        new CountriesChoiceCallback(this))
                .onNeutral(new ClearCountriesCallback(this))
                .positiveText(R.string.dialog_btn_choose)
                .neutralText(R.string.dialog_btn_clear)
                .show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity component the layout is returned unbound, and the presenter, the
        // request and the view fields stay null.
        View view = inflater.inflate(R.layout.fragment_profile_preferences, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            // Injection must come first because it supplies the presenter attached just below, and
            // binding must precede the tick calls on the age bar.
            component.inject(this);
            ButterKnife.bind(this, view);
            presenter.onAttach(this);
            preferencesRequest = new PreferencesRequest();
            // The age bar spans ticks 18 to 80, matching the clamping in bindPreferencesResponse.
            ageRangeBarWithTwoThumbs.setTickEnd(MAX_AGE);
            ageRangeBarWithTwoThumbs.setTickStart(MIN_AGE);
        }
        return view;
    }

    /**
     * Also called from bindPreferencesResponse. By the time either caller runs, the switch already
     * holds its new state, and that state is copied into the request.
     */
    @OnClick(R.id.btn_hide_friends)
    public void onHideFriendsClick() {
        preferencesRequest.setExcludeFacebookFriends(hideFriendsSwitch.isChecked());
    }

    /**
     * Turning abroad on only reveals the countries row. Turning it off clears every country and
     * forces local search back on, restoring the distance bar and its label from the current pin
     * value.
     */
    @OnClick(R.id.btn_search_abroad)
    public void onInternationalClick() {
        if (searchAbroadSwitch.isChecked()) {
            otherCountriesRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            otherCountriesRelativeLayout.setVisibility(View.GONE);
            distanceRangeBarWithOneThumb.setVisibility(View.VISIBLE);
            distanceIgnoredMessageTextView.setVisibility(View.GONE);
            distanceCounterTextView.setText(String.format(getString(R.string.preferences_view_label_miles), distanceRangeBarWithOneThumb.getRightPinValue()));
            searchLocalSwitch.setChecked(true);
            countriesTextView.setText("");
        }
    }

    @OnClick(R.id.btn_search_local)
    public void onLocalClick() {
        // Rebuilds the selection from the countries text. TextUtils.split returns an empty array
        // for empty text, so no blank entry appears. The HashSet drops duplicates and may reorder
        // the joined text.
        HashSet<String> selectedCountries = new HashSet<>(Arrays.asList(TextUtils.split(countriesTextView.getText().toString(), ", ")));
        String currentCountry = preferencesResponse.getPreference().getCurrentCountry();
        // Local on removes the current country, so "Albania, Italy" with current country Albania
        // becomes "Italy", and brings the distance bar back. Local off adds the current country,
        // forces abroad on and hides the distance bar behind the ignored-distance hint.
        // updatePreferencesAndMoveForward later sends this list, so the local choice travels only
        // as country membership.
        if (searchLocalSwitch.isChecked()) {
            selectedCountries.remove(currentCountry);
            countriesTextView.setText(TextUtils.join(", ", selectedCountries));
            distanceRangeBarWithOneThumb.setVisibility(View.VISIBLE);
            distanceIgnoredMessageTextView.setVisibility(View.GONE);
            distanceCounterTextView.setText(String.format(getString(R.string.preferences_view_label_miles), distanceRangeBarWithOneThumb.getRightPinValue()));
        } else {
            selectedCountries.add(currentCountry);
            searchAbroadSwitch.setChecked(true);
            otherCountriesRelativeLayout.setVisibility(View.VISIBLE);
            countriesTextView.setText(TextUtils.join(", ", selectedCountries));
            distanceRangeBarWithOneThumb.setVisibility(View.GONE);
            distanceIgnoredMessageTextView.setVisibility(View.VISIBLE);
            distanceCounterTextView.setText(R.string.preferences_view_label_distance);
        }
    }

    /**
     * Highlights the men button and greys the other, then records the enum name in the request.
     * The colour lookups need the fragment attached to an activity.
     */
    @OnClick(R.id.btn_men)
    public void onMenClick() {
        menButton.setBackgroundResource(R.drawable.rounded_button_corner_filled);
        womenButton.setBackgroundResource(R.drawable.rounded_button_corner_gray);
        menButton.setTextColor(this.getActivity().getResources().getColor(R.color.white));
        womenButton.setTextColor(this.getActivity().getResources().getColor(R.color.main_color_grey_400));

        preferencesRequest.setLooking(Looking.MEN.name());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Mirror of onMenClick with the roles of the two buttons swapped.
     */
    @OnClick(R.id.btn_women)
    public void onWomenClick() {
        womenButton.setBackgroundResource(R.drawable.rounded_button_corner_filled);
        menButton.setBackgroundResource(R.drawable.rounded_button_corner_gray);
        womenButton.setTextColor(this.getActivity().getResources().getColor(R.color.white));
        menButton.setTextColor(this.getActivity().getResources().getColor(R.color.main_color_grey_400));

        preferencesRequest.setLooking(Looking.WOMEN.name());
    }

    /**
     * Needs the bindings and the presenter from onCreateView, since it touches both range bars and
     * the presenter directly.
     */
    @Override
    public void setUp(View view) {
        ageRangeBarWithTwoThumbs.setDrawTicks(true);
        ageRangeBarWithTwoThumbs.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                                              int rightPinIndex, String leftPinValue, String rightPinValue) {
                // Pin values arrive as strings and go through Integer.parseInt. The minimum is
                // stored only while the left pin is at least 18 and the right pin at most 80, and
                // the maximum only while the right pin lies in 18..80. Pins 25 and 40 store min 25
                // and max 40, and the label updates in every case.
                if (Integer.parseInt(leftPinValue) >= MIN_AGE && Integer.parseInt(rightPinValue) <= MAX_AGE)
                    preferencesRequest.setMinAge(Integer.parseInt(leftPinValue));
                if (Integer.parseInt(rightPinValue) >= MIN_AGE && Integer.parseInt(rightPinValue) <= MAX_AGE)
                    preferencesRequest.setMaxAge(Integer.parseInt(rightPinValue));
                ageRangeTextView.setText(String.format(getString(R.string.preferences_view_label_age_between), leftPinValue, rightPinValue));
            }
        });

        distanceRangeBarWithOneThumb.setDrawTicks(true);
        distanceRangeBarWithOneThumb.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                                              int rightPinIndex, String leftPinValue, String rightPinValue) {
                // The single-thumb bar's value is read from the right pin; it is shown as miles
                // and stored as the maximum distance.
                distanceCounterTextView.setText(String.format(getString(R.string.preferences_view_label_miles), rightPinValue));
                preferencesRequest.setMaxDistance(Integer.parseInt(rightPinValue));
            }
        });
        // Without Facebook the hide-friends title and row are hidden, but the loaded switch state
        // still goes into the request.
        if (!presenter.getDataManager().isFacebookEnabled()) {
            hideFriendsTextView.setVisibility(View.GONE);
            hideFriendsLinearLayout.setVisibility(View.GONE);
        }
        // bindPreferencesResponse fills the widgets when the presenter's call returns.
        showLoading();
        presenter.getPreferences();
    }

    /**
     * Resolves the countries text against the loaded country list into the request, then sends it.
     * The snackbar appears at once, before the update call has returned.
     */
    public void updatePreferencesAndMoveForward() {
        preferencesRequest.setCountries(AppUtils.getSelectedValues(preferencesResponse.getCountries(), countriesTextView.getText().toString()));
        presenter.updatePreferences(preferencesRequest);
        showSnackBar(R.string.app_snack_bar_preferences_updated, null);
    }

    @Override
    public void onDestroy() {
        // A newer fragment in its place may already have taken over the activity's presenter.
        if (presenter.getMvpView() == this) {
            presenter.onDetach();
        }
        super.onDestroy();
    }
}
