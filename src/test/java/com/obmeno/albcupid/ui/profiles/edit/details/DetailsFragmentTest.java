/*
 * Covers the editor's details tab: loaded values shown as labels, the list and text dialogs behind
 * each field, the checks a save makes and the current-location flow. openDetails opens the editor
 * on tab 0 and waits until the details have loaded and the progress dialog is gone. pick and type
 * drive the two dialog kinds, and saved() reads the stored result back from the backend. The
 * location tests set the device position with deviceAt and answer permission prompts and started
 * activities through the shared helpers.
 */
package com.obmeno.albcupid.ui.profiles.edit.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.DetailsRequest;
import com.obmeno.albcupid.data.network.model.DetailsResponse;
import com.obmeno.albcupid.data.network.model.LocationRequest;
import com.obmeno.albcupid.ui.profiles.edit.ProfileEditor;
import com.obmeno.albcupid.ui.profiles.edit.details.location.LocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

/** The details tab: loaded labels, each field's dialog, the save rules and the current location. */
public class DetailsFragmentTest extends ProfileEditor {

    private DetailsFragment openDetails() {
        DetailsFragment details = openEditor(0);
        // Both conditions must hold before fields are read or clicked: loaded details and no
        // progress dialog.
        await(() -> details.detailsResponse != null && editor.progressDialog == null);
        return details;
    }

    private static void pick(View field, String label) {
        // Opens the field's list dialog and taps the row whose label matches.
        tapItem(open(field), label);
    }

    private static void type(View field, String text) {
        MaterialDialog dialog = open(field);
        dialog.getInputEditText().setText(text);
        // Enters text in the field's input dialog and confirms with the positive button.
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    private DetailsResponse.Details saved() {
        return dataManager.getDetailsApiCall().blockingFirst().getDetails();
    }

    private void allowLocation(DetailsFragment details, boolean grant) {
        // The location field first shows a dialog, and only its positive button leads to the
        // permission request answered here.
        click(open(details.currentLocationTextView).getActionButton(DialogAction.POSITIVE));
        answerPermissionRequest(editor, grant);
    }

    @Test
    public void detailsShowTheLoadedLabelsAndSaveWhatTheDialogsSet() {
        signUp("Dora");
        DetailsRequest seed = new DetailsRequest();
        seed.setGender("FEMALE");
        seed.setDateOfBirth("3/4/1990");
        seed.setHeight("170");
        seed.setReligion("CATHOLIC");
        dataManager.doDetailsApiCall(seed).blockingFirst();
        dataManager.doLocationApiCall(new LocationRequest(false, "Tirana", "Albania")).blockingFirst();

        DetailsFragment details = openDetails();

        // Stored values are shown as labels: height 170 becomes "170 cm" and CATHOLIC becomes
        // "Catholic".
        assertEquals("170 cm", details.mHeightEditText.getText().toString());
        assertEquals("Catholic", details.mReligionEditText.getText().toString());
        assertEquals("Female", details.mGenderEditText.getText().toString());
        assertEquals("Tirana, Albania", details.currentLocationTextView.getText().toString());
        // The date-of-birth row is hidden once a date of birth is stored.
        assertEquals(View.GONE, details.mDateOfBirthLayout.getVisibility());
        // With the seeded fields and location, the completeness notice starts at 60%.
        assertTrue(details.mNotificationTextView.getText().toString().startsWith("Your profile is 60% complete."));

        pick(details.mHeightEditText, "180 cm");
        pick(details.mReligionEditText, "Orthodox");
        pick(details.mDegreeEditText, "Master's degree");
        pick(details.mGenderEditText, "Male");
        type(details.mAboutEditText, "Runs marathons");
        type(details.mCollegeEditText, "Tirana University");
        type(details.mOccupationEditText, "Engineer");
        type(details.mEmployerEditText, "Acme");
        save();

        assertEquals("Your details were updated.", snackBar());
        // After all the fields are filled and saved, the completeness notice is hidden.
        assertEquals(View.GONE, details.mNotificationTextView.getVisibility());
        DetailsResponse.Details saved = saved();
        // The saved values are codes, not labels: "180 cm" is stored as 180, "Master's degree" as
        // MASTER and "Male" as MALE, and the college field is saved as the school.
        assertEquals("180 ORTHODOX MASTER MALE Runs marathons Tirana University Engineer Acme",
                String.join(" ", saved.getHeight(), saved.getReligion(), saved.getDegree(), saved.getGender(),
                        saved.getAbout(), saved.getSchool(), saved.getOccupation(), saved.getEmployer()));
    }

    @Test
    public void inputDialogsKeepTheirLengthLimits() {
        signUp("Lena");
        DetailsFragment details = openDetails();
        View[] fields = {details.mAboutEditText, details.mCollegeEditText, details.mOccupationEditText, details.mEmployerEditText};
        // Each limit pairs with the field at the same index: 500 characters for about and 140 for
        // the rest.
        int[] limits = {500, 140, 140, 140};

        for (int i = 0; i < fields.length; i++) {
            MaterialDialog dialog = open(fields[i]);
            View ok = dialog.getActionButton(DialogAction.POSITIVE);
            dialog.getInputEditText().setText("a".repeat(limits[i] + 1));
            // One character over the limit disables OK, while exactly the limit enables it; a
            // single character also disables it, so there is a lower bound as well.
            assertFalse(ok.isEnabled());
            dialog.getInputEditText().setText("a".repeat(limits[i]));
            assertTrue(ok.isEnabled());
            dialog.getInputEditText().setText("a");
            assertFalse(ok.isEnabled());
            // Dismissing makes the next loop's open() find the new field's dialog as the latest
            // one.
            dialog.dismiss();
        }
    }

    @Test
    public void savingNeedsADateOfBirthOfAtLeast18AndAGender() {
        signUp("Tea");
        DetailsFragment details = openDetails();
        assertEquals("Unspecified", details.mGenderEditText.getText().toString());

        save();
        // Checks run in order: the date of birth first, then the gender.
        assertEquals("Please enter your date of birth.", snackBar());

        // The field's first dialog must be confirmed before the date picker, dateDialog, appears.
        click(open(details.mDateOfBirthEditText).getActionButton(DialogAction.POSITIVE));
        Calendar latest = Calendar.getInstance();
        latest.add(Calendar.YEAR, -18);
        // The latest allowed birth date is taken as today minus 18 years and one day.
        latest.add(Calendar.DATE, -1);
        // The picker is set to January 1st eight years after that year, which would make the user
        // under 18.
        details.dateDialog.updateDate(latest.get(Calendar.YEAR) + 8, 0, 1);
        click(details.dateDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The field then shows the latest allowed date in month/day/year form without zero
        // padding, so the picked date was pulled back to that limit; Calendar months start at 0,
        // hence the +1.
        assertEquals((latest.get(Calendar.MONTH) + 1) + "/" + latest.get(Calendar.DAY_OF_MONTH) + "/" + latest.get(Calendar.YEAR),
                details.mDateOfBirthEditText.getText().toString());

        save();
        assertEquals("Please choose your gender.", snackBar());
        // A refused save stores nothing, not even the accepted date of birth, so the age is still
        // null.
        assertNull(saved().getAge());

        pick(details.mGenderEditText, "Female");
        save();
        assertEquals("Your details were updated.", snackBar());
        // The date pulled back to the limit gives an age of exactly 18.
        assertEquals(Integer.valueOf(18), saved().getAge());
    }

    @Test
    public void deniedLocationShowsTheSnackBarThenTheSettingsRouteAndOnceAllowedTheResolvedCity() {
        signUp("Zana");
        DetailsFragment details = openDetails();
        deviceAt(41.33, 19.82);

        allowLocation(details, false);
        // Denying the permission shows a snackbar the first time.
        assertEquals("Permission denied.", snackBar());

        // After a denial, the dialog's positive button opens the app's system settings page
        // instead of asking again.
        click(open(details.currentLocationTextView).getActionButton(DialogAction.POSITIVE));
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getDataString());

        // The permission is granted through the shadow, so a click on the field now goes straight
        // to locating. The test then expects the device position to resolve to Tirana.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(details.currentLocationTextView);
        await(() -> editor.progressDialog == null);
        assertEquals("Tirana, Albania", details.currentLocationTextView.getText().toString());
        assertEquals("Your location was updated.", snackBar());
    }

    @Test
    public void unresolvedLocationIsEnteredByHandWithAListedCountryAndACity() throws Exception {
        signUp("Rina");
        // This position is set before the tab opens. Here the fragment leaves it unresolved and
        // starts LocationActivity for manual entry.
        deviceAt(0, 0);
        DetailsFragment details = openDetails();

        allowLocation(details, true);
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below gets
        // the same one to build the activity from.
        await(() -> shadowOf(app()).peekNextStartedActivity());
        ActivityController<LocationActivity> screen = Robolectric.buildActivity(LocationActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup();
        LocationActivity location = screen.get();
        await(() -> location.countries);
        location.mCountriesAutoTextView.setText("Atlantis");
        click(location.findViewById(R.id.continue_btn));
        // Only countries in the loaded list are accepted, so "Atlantis" is refused. Once the
        // country is valid, the empty city is flagged next.
        assertEquals("Choose a country from the list", location.mCountryTil.getError().toString());
        location.mCountriesAutoTextView.setText("Albania");
        click(location.findViewById(R.id.continue_btn));
        assertNull(location.mCountryTil.getError());
        assertEquals("Enter your city", location.mCityTil.getError().toString());
        location.mCityTextView.setText("Berat");
        click(location.findViewById(R.id.continue_btn));
        // With both fields valid, the continue button finishes the activity, and returnResult
        // passes its result to the editor.
        await(location::isFinishing);

        returnResult(editor, location);
        assertEquals("Berat, Albania", details.currentLocationTextView.getText().toString());
        assertEquals("Your location was updated.", snackBar());
        assertEquals("Berat", saved().getCity());
        screen.destroy();
        // Destroying the screen detaches its presenter.
        assertFalse(location.presenter.isViewAttached());
    }
}
