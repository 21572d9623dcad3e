/*
 * Walks ProfileEditActivity across its three tabs after seeding the date of birth, gender and one
 * photo that the details save rules need. Each tab switch, and finally the save button, is checked
 * by reading the backend or by looking for that tab's refresh broadcast.
 */
package com.obmeno.albcupid.ui.profiles.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.data.network.model.DetailsRequest;
import com.obmeno.albcupid.data.network.model.PhotoRequest;
import com.obmeno.albcupid.ui.profiles.edit.details.DetailsFragment;
import com.obmeno.albcupid.ui.profiles.edit.preferences.PreferencesFragment;

import org.junit.Test;

/** The profile editor: three tabs, each saved when the user leaves it or presses save. */
public class ProfileEditActivityTest extends ProfileEditor {

    @Test
    public void leavingATabOrPressingSaveSavesIt() {
        signUp("Eda");
        DetailsRequest seed = new DetailsRequest();
        seed.setDateOfBirth("2/3/1990");
        seed.setGender("FEMALE");
        dataManager.doDetailsApiCall(seed).blockingFirst();
        dataManager.createPhotosApiCall(new PhotoRequest("http://127.0.0.1:9/a.jpg", 0)).blockingFirst();

        DetailsFragment details = openEditor(0);
        // The tab strip's container holds one child per tab, and the third is titled Preferences.
        assertEquals(3, editor.mPagerSlidingTabStrip.tabsContainer.getChildCount());
        assertEquals("Preferences", ((TextView) editor.mPagerSlidingTabStrip.tabsContainer.getChildAt(2)).getText());
        // The occupation dialog is opened only after detailsResponse has loaded.
        await(() -> details.detailsResponse);
        MaterialDialog occupation = open(details.mOccupationEditText);
        occupation.getInputEditText().setText("Nurse");
        occupation.getActionButton(DialogAction.POSITIVE).performClick();

        click(editor.mPagerSlidingTabStrip.tabsContainer.getChildAt(1));
        // Leaving the details tab saves it asynchronously, so the backend is polled until the
        // occupation reads Nurse.
        await(() -> "Nurse".equals(dataManager.getDetailsApiCall().blockingFirst().getDetails().getOccupation()));

        click(editor.mPagerSlidingTabStrip.tabsContainer.getChildAt(2));
        // Leaving the photos tab for the preferences tab sends refresh_photo_data.
        assertTrue(broadcast("refresh_photo_data"));

        PreferencesFragment preferences = tab(2);
        await(() -> preferences.preferencesResponse);
        click(preferences.womenButton);
        save();
        assertTrue(broadcast("refresh_preferences_data"));
        // The women button stores the looking value "Women", which the save writes and then
        // announces with refresh_preferences_data.
        assertEquals("Women", dataManager.getPreferencesApiCall().blockingFirst().getPreference().getLooking());
    }
}
