/*
 * Drives the profile editor's preferences tab in Robolectric against the test backend. Each test
 * signs up a new user. openPreferences then seeds a location and preferences on the backend before
 * the editor opens, so the widgets must show stored values. saved() presses save and reads the
 * preferences back from the backend, so the assertions check what was stored, not what the widgets
 * display. The tests cover loading and editing values, clearing countries, how the local and
 * abroad switches affect each other, and the hide-friends switch for a Facebook account.
 */
package com.obmeno.albcupid.ui.profiles.edit.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.LocationRequest;
import com.obmeno.albcupid.data.network.model.PreferencesRequest;
import com.obmeno.albcupid.data.network.model.PreferencesResponse;
import com.obmeno.albcupid.data.network.model.RegisterRequest;
import com.obmeno.albcupid.ui.profiles.edit.ProfileEditor;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/** The preferences tab: loaded widgets, the user's changes, the countries dialog, the switches, saving. */
public class PreferencesFragmentTest extends ProfileEditor {

    private PreferencesFragment openPreferences(String... countries) {
        // Sets the user's current country to Albania. The switch test relies on this: turning
        // local search off adds Albania to the countries and hides the distance bar.
        dataManager.doLocationApiCall(new LocationRequest(false, "Tirana", "Albania")).blockingFirst();
        PreferencesRequest seed = new PreferencesRequest();
        // Countries are seeded as codes, but the screen and the saved preference show names, so IT
        // reads back as Italy.
        seed.setCountries(Arrays.asList(countries));
        // The seeded distance of 40 is what the distance label shows on load, and again after the
        // switches bring local search back.
        seed.setMaxDistance(40);
        dataManager.doPreferencesApiCall(seed).blockingFirst();
        PreferencesFragment preferences = openEditor(2);
        // Waits for both the loaded response and the closing of the editor's progress dialog, so
        // no test touches the widgets before they are filled.
        await(() -> preferences.preferencesResponse != null && editor.progressDialog == null);
        return preferences;
    }

    private PreferencesResponse.Preference saved() {
        save();
        // Saving must send this broadcast and show a snackbar before the stored values are read
        // back.
        assertTrue(broadcast("refresh_preferences_data"));
        assertEquals("Your preferences were updated.", snackBar());
        return dataManager.getPreferencesApiCall().blockingFirst().getPreference();
    }

    @Test
    public void preferencesLoadIntoTheWidgetsAndSaveWhatTheUserSets() {
        signUp("Pia");
        PreferencesFragment preferences = openPreferences("IT");

        assertEquals("Between 18 and 80 years", preferences.ageRangeTextView.getText().toString());
        assertEquals("40 miles", preferences.distanceCounterTextView.getText().toString());
        assertEquals("Italy", preferences.countriesTextView.getText().toString());
        assertTrue(preferences.searchAbroadSwitch.isChecked());
        assertEquals(View.VISIBLE, preferences.otherCountriesRelativeLayout.getVisibility());
        assertTrue(preferences.searchLocalSwitch.isChecked());
        assertEquals(View.VISIBLE, preferences.distanceRangeBarWithOneThumb.getVisibility());
        assertEquals(View.GONE, preferences.hideFriendsLinearLayout.getVisibility());

        click(preferences.womenButton);
        // The lower pin is set to 16, but both the label and the saved minimum read 18, so the bar
        // does not go below 18.
        preferences.ageRangeBarWithTwoThumbs.setRangePinsByValue(16, 35);
        preferences.distanceRangeBarWithOneThumb.setSeekPinByValue(60);
        assertEquals("Between 18 and 35 years", preferences.ageRangeTextView.getText().toString());
        assertEquals("60 miles", preferences.distanceCounterTextView.getText().toString());
        MaterialDialog countries = open(preferences.countriesTextView);
        // Greece is added to the seeded Italy. The label keeps the order Italy, Greece, which is
        // also the saved order.
        tapItem(countries, "Greece");
        click(countries.getActionButton(DialogAction.POSITIVE));
        assertEquals("Italy, Greece", preferences.countriesTextView.getText().toString());

        PreferencesResponse.Preference saved = saved();
        assertEquals("Women", saved.getLooking());
        assertEquals(18, saved.getMinAge());
        assertEquals(35, saved.getMaxAge());
        assertEquals(Integer.valueOf(60), saved.getMaxDistance());
        assertEquals(Arrays.asList("Italy", "Greece"), saved.getSelectedCountries());
    }

    @Test
    public void countriesDialogClearsTheChosenCountries() {
        signUp("Lia");
        PreferencesFragment preferences = openPreferences("IT", "GR");

        MaterialDialog countries = open(preferences.countriesTextView);
        // Both seeded countries come back already selected in the dialog.
        assertEquals(2, countries.getSelectedIndices().length);
        // The neutral button clears the choice. Saving then stores an empty list instead of
        // keeping the old countries.
        click(countries.getActionButton(DialogAction.NEUTRAL));

        assertEquals("", preferences.countriesTextView.getText().toString());
        assertEquals(Collections.emptyList(), saved().getSelectedCountries());
    }

    @Test
    public void localAndAbroadSwitchesMoveTheCurrentCountryAndTheDistanceBar() {
        signUp("Oda");
        PreferencesFragment preferences = openPreferences();
        assertFalse(preferences.searchAbroadSwitch.isChecked());
        assertEquals(View.GONE, preferences.otherCountriesRelativeLayout.getVisibility());
        click(preferences.searchAbroadSwitch);
        MaterialDialog countries = open(preferences.countriesTextView);
        tapItem(countries, "Greece");
        click(countries.getActionButton(DialogAction.POSITIVE));

        // Turning local search off here switches abroad search on and adds the current country, so
        // the label holds Greece and Albania. Their order is not checked, which is why the
        // comparison uses sets.
        click(preferences.searchLocalSwitch);
        assertTrue(preferences.searchAbroadSwitch.isChecked());
        assertEquals(new HashSet<>(Arrays.asList("Greece", "Albania")),
                new HashSet<>(Arrays.asList(preferences.countriesTextView.getText().toString().split(", "))));
        assertEquals(View.GONE, preferences.distanceRangeBarWithOneThumb.getVisibility());
        assertEquals("Albania is among your chosen countries, so the distance is not used.",
                preferences.distanceIgnoredMessageTextView.getText().toString());
        assertEquals(View.VISIBLE, preferences.distanceIgnoredMessageTextView.getVisibility());

        // Turning abroad off again switches local search back on, empties the countries and brings
        // back the distance bar with the seeded 40 miles.
        click(preferences.searchAbroadSwitch);
        assertTrue(preferences.searchLocalSwitch.isChecked());
        assertEquals("", preferences.countriesTextView.getText().toString());
        assertEquals(View.GONE, preferences.otherCountriesRelativeLayout.getVisibility());
        assertEquals(View.VISIBLE, preferences.distanceRangeBarWithOneThumb.getVisibility());
        assertEquals("40 miles", preferences.distanceCounterTextView.getText().toString());

        // Two tabs away the page's view is gone, and the page is still saved; leaving the editor
        // lets the presenter go of it.
        editor.mViewPager.setCurrentItem(0);
        idle();
        // Leaving the tab saves the page without pressing save, as the update snackbar shows.
        assertEquals("Your preferences were updated.", snackBar());
        click(editor.findViewById(R.id.nav_back_btn));
        editorController.destroy();
        // Once the editor is destroyed, the presenter holds no view.
        assertNull(preferences.presenter.getMvpView());
    }

    @Test
    public void facebookUserHidesFriends() {
        // The nanoTime suffix makes each run register a new account. The test expects the app to
        // treat this account as a Facebook user, since the hide-friends row must be visible.
        dataManager.setUserAsLoggedIn(dataManager.doRegisterApiCall(new RegisterRequest("fb-" + System.nanoTime())).blockingFirst());
        PreferencesFragment preferences = openPreferences();
        assertEquals(View.VISIBLE, preferences.hideFriendsLinearLayout.getVisibility());

        click(preferences.hideFriendsSwitch);

        // A single click on the switch is stored as excluding Facebook friends.
        assertTrue(saved().isExcludeFacebookFriends());
    }
}
