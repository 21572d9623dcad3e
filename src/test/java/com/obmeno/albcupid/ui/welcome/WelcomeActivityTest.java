/*
 * Walks the first-time welcome flow against the test backend: five pages (intro, location,
 * details, photos, preferences), each passed with the Next button. The location comes from faked
 * device coordinates. If the backend does not know those coordinates, or the permission is denied,
 * it comes from the by-hand location screen instead. fillDetails fills the details through the
 * page's dialogs, and the results are checked on the backend, including after a rotation.
 */
package com.obmeno.albcupid.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.Host;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.DetailsResponse;
import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.ui.profiles.edit.details.DetailsFragment;
import com.obmeno.albcupid.ui.profiles.edit.details.location.LocationActivity;
import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosFragment;
import com.obmeno.albcupid.ui.profiles.edit.preferences.PreferencesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The welcome flow a first-time user goes through before the main screen. */
public class WelcomeActivityTest extends Host {

    private final DataManager dataManager = app().getComponent().getDataManager();

    @Test
    public void aFirstTimeUserGoesThroughThePagesAndEndsOnTheMainScreen() throws Exception {
        signUp("Ivy");
        // The backend resolves these coordinates to Tirana, Albania, as the location page later
        // shows.
        deviceAt(41.33, 19.82);
        WelcomeActivity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        List<String> titles = new ArrayList<>();
        List<Class<?>> pages = new ArrayList<>();

        // Records each page's title and fragment class before pressing Next. The fifth press ends
        // the flow.
        for (int page = 0; page < 5; page++) {
            titles.add(screen.mTitleTextView.getText().toString());
            pages.add(screen.mWelcomePagerAdapter.getItem(screen.mViewPager.getCurrentItem()).getClass());
            // The location page is index 1 and the details page is index 2. The other pages are
            // passed without changes.
            if (page == 1) {
                screen.findViewById(R.id.welcome_current_location_btn).performClick();
                // Grants the permission the button asks for, so the device coordinates are used.
                answerPermissionRequest(screen, true);
                TextView location = screen.mWelcomePagerAdapter.locationFragment.mLocationTextView;
                await(() -> location.getText().length() > 0);
                assertEquals("Tirana, Albania", location.getText().toString());
                assertEquals(screen.getString(R.string.app_snack_bar_location_updated), snackBar(screen));
            } else if (page == 2) {
                fillDetails(screen.mWelcomePagerAdapter.detailsFragment);
            }
            screen.mNextButton.performClick();
            idle();
        }
        assertEquals(Arrays.asList("Welcome", "Location", "Details", "Photos", "Preferences"), titles);
        assertEquals(Arrays.asList(IntroFragment.class, LocationFragment.class, DetailsFragment.class,
                PhotosFragment.class, PreferencesFragment.class), pages);

        // Peeking waits for the main screen to start without consuming the intent that the next
        // line reads.
        await(() -> shadowOf(app()).peekNextStartedActivity());
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The first-time flag must be cleared both locally and on the backend.
        assertFalse(dataManager.isFirstTimeUser());
        assertFalse(dataManager.getInfoApiCall().blockingFirst().getFirstTimeUser());
        DetailsResponse details = dataManager.getDetailsApiCall().blockingFirst();
        // FEMALE comes from the second gender item and 18 from the date dialog's default, both
        // picked in fillDetails.
        assertEquals("FEMALE", details.getDetails().getGender());
        assertEquals(Integer.valueOf(18), details.getDetails().getAge());
        // the untouched preferences page keeps the default distance
        assertEquals(Integer.valueOf(50), dataManager.getPreferencesApiCall().blockingFirst().getPreference().getMaxDistance());
    }

    @Test
    public void coordinatesTheBackendDoesNotKnowAskForTheLocationByHand() throws Exception {
        signUp("Jon");
        // The backend cannot name these coordinates, so the test expects the by-hand location
        // screen to open.
        deviceAt(0.5, -30.2);
        // The permission is granted in advance, so no permission request is shown.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WelcomeActivity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        screen.mNextButton.performClick();
        idle();

        screen.findViewById(R.id.welcome_current_location_btn).performClick();

        await(() -> shadowOf(app()).peekNextStartedActivity());
        LocationActivity byHand = (LocationActivity) startedActivity();
        // Waits until the screen's countries flag is set before typing.
        await(() -> byHand.countries);
        byHand.mCountriesAutoTextView.setText("Albania");
        byHand.mCityTextView.setText("Korce");
        byHand.findViewById(R.id.continue_btn).performClick();
        await(byHand::isFinishing);
        // Passes the by-hand screen's result back to the welcome screen, whose location page then
        // shows the entered city and country.
        returnResult(screen, byHand);
        assertEquals("Korce, Albania", screen.mWelcomePagerAdapter.locationFragment.mLocationTextView.getText().toString());
    }

    @Test
    public void denyingTheLocationPermissionAsksForTheLocationByHand() throws Exception {
        signUp("Kim");
        WelcomeActivity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        screen.mNextButton.performClick();
        idle();

        screen.findViewById(R.id.welcome_current_location_btn).performClick();
        // Denying the permission must open the by-hand location screen instead.
        answerPermissionRequest(screen, false);

        assertEquals(LocationActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDetailsPageRestoredAfterARotationIsStillSaved() {
        signUp("Lea");
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Two Next presses reach the details page, which is then recreated as it would be after a
        // rotation.
        for (int page = 0; page < 2; page++) {
            controller.get().mNextButton.performClick();
            idle();
        }

        controller.recreate();
        WelcomeActivity screen = controller.get();
        fillDetails(screen.mWelcomePagerAdapter.detailsFragment);
        screen.mNextButton.performClick();
        idle();

        // Waits for the backend to store the gender chosen on the restored page.
        await(() -> "FEMALE".equals(dataManager.getDetailsApiCall().blockingFirst().getDetails().getGender()));
    }

    /** Picks a gender and the default date of birth through the page's dialogs. */
    private static void fillDetails(DetailsFragment details) {
        // Waits for the page's details to load before opening its dialogs.
        await(() -> details.detailsResponse);
        details.mGenderEditText.performClick();
        idle();
        MaterialDialog genders = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Adapter position 1 is the second gender item, which is stored as FEMALE.
        genders.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        details.mDateOfBirthEditText.performClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // After the confirming dialog, the date dialog's positive button accepts the default date,
        // which gives an age of 18.
        details.dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String snackBar(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns null when no snackbar is showing.
        return text == null ? null : text.getText().toString();
    }
}
