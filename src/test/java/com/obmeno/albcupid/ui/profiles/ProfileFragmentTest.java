/*
 * Drives the profile screen with Robolectric in two ways: as the fourth bottom-navigation tab of
 * MainActivity, and as a fragment that a chat's toolbar picture places over a MessagesActivity.
 * Each test first seeds accounts, details, photos or status through dataManager and blocks on
 * every call with blockingFirst, so the backend holds the data before any screen loads it. Both
 * helpers then wait for the name label to fill, and the tests treat that as the sign that loading
 * has finished. The assertions read the fragment's view fields directly, along with Robolectric
 * shadows of toasts, dialogs, started activities and broadcasts.
 */
package com.obmeno.albcupid.ui.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.DetailsRequest;
import com.obmeno.albcupid.data.network.model.PhotoRequest;
import com.obmeno.albcupid.data.network.model.ProfileStatusRequest;
import com.obmeno.albcupid.data.network.model.RegisterRequest;
import com.obmeno.albcupid.data.network.model.RegisterResponse;
import com.obmeno.albcupid.ui.chats.ChatHost;
import com.obmeno.albcupid.ui.chats.messages.MessagesActivity;
import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.ui.profiles.edit.ProfileEditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile tab, another user's profile opened from a chat, and the admin's controls there. */
public class ProfileFragmentTest extends ChatHost {

    /**
     * Each call builds a new MainActivity, so the profile is loaded afresh from the backend.
     * idle() runs before the lookup so the tab switch has taken effect and the tagged fragment
     * exists.
     */
    private ProfileFragment profileTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBottomNavigation.setCurrentItem(3);
        idle();
        ProfileFragment profile = (ProfileFragment) main.fragmentManager.findFragmentByTag("ProfileFragment");
        // Returning right after the lookup would let the assertions race the load, so the return
        // waits until the name text is non-empty.
        await(() -> profile.mNameTextView.getText().length() > 0);
        return profile;
    }

    /** Opens the partner's profile from the picture in the user's chat with them. */
    private ProfileFragment profileFromChat(RegisterResponse user, RegisterResponse partner) {
        // The chat is opened by the id that chat(user, partner) yields, passed as the "chatId"
        // extra. The await holds the photo click until the activity has set userId.
        MessagesActivity chat = Robolectric.buildActivity(MessagesActivity.class,
                new Intent().putExtra("chatId", chat(user, partner))).setup().get();
        await(() -> chat.userId);
        chat.mToolbarProfilePhotoImageView.performClick();
        idle();
        // The profile is shown inside the chat activity rather than in an activity of its own, so
        // it is found in that activity's fragment manager under the content root id.
        ProfileFragment profile = (ProfileFragment) chat.getSupportFragmentManager().findFragmentById(android.R.id.content);
        await(() -> profile.mNameTextView.getText().length() > 0);
        return profile;
    }

    @Test
    public void profileTabShowsTheOwnProfileWithPhotosZoomAndEditor() {
        account("Ana", "FEMALE");
        DetailsRequest details = new DetailsRequest();
        details.setHeight("170");
        details.setAbout("Likes hiking");
        dataManager.doDetailsApiCall(details).blockingFirst();
        dataManager.createPhotosApiCall(new PhotoRequest("http://127.0.0.1:9/a.jpg", 0)).blockingFirst();
        dataManager.createPhotosApiCall(new PhotoRequest("http://127.0.0.1:9/b.jpg", 1)).blockingFirst();

        ProfileFragment profile = profileTab();

        // The age is matched as any two digits rather than a fixed number, after the name and the
        // capitalized gender.
        assertTrue(profile.mNameTextView.getText().toString().matches("Ana, Female, \\d\\d"));
        // Index 2 of getCompoundDrawables is the end-side drawable. On the user's own profile it
        // is the gray verified badge, and on another user's profile it is empty.
        assertEquals(R.drawable.verified_badge_gray, shadowOf(profile.mNameTextView.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals(town + ", Albania", profile.mLocationTextView.getText().toString());
        assertEquals("170 cm", profile.mHeightTextView.getText().toString());
        assertEquals("Likes hiking", profile.mAboutTextView.getText().toString());
        // No employer was seeded, so the employer row stays hidden, and the report row never shows
        // on the user's own profile.
        assertEquals(View.GONE, profile.mEmployerLinearLayout.getVisibility());
        assertEquals(View.GONE, profile.mReportInappropriateLinearLayout.getVisibility());
        // The two photos seeded at positions 0 and 1 give the pager two pages, and the zoom dialog
        // below shows the same two.
        assertEquals(2, profile.mViewPager.getAdapter().getCount());

        profile.mViewPager.getChildAt(0).findViewById(R.id.profile_photo_image_view).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertEquals(2, ((ViewPager) zoom.findViewById(R.id.pager)).getAdapter().getCount());
        zoom.findViewById(R.id.nav_back_btn).performClick();
        assertFalse(zoom.isShowing());

        profile.floatingActionButton.performClick();
        // getNextStartedActivity consumes the intent it returns, so the null check that follows
        // proves the button started exactly one activity.
        assertEquals(ProfileEditActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void incompleteNoticeClearsOnlyOnceTheBackendSaysActive() {
        signUp("Ina");
        dataManager.doProfileStatus(new ProfileStatusRequest("INACTIVE", null)).blockingFirst();
        dataManager.setIncompleteAccount(true);
        profileTab();
        // The flag was set locally after the backend status was set to INACTIVE, and loading the
        // tab leaves it set.
        assertTrue(dataManager.getIncompleteAccount());

        dataManager.doProfileStatus(new ProfileStatusRequest("ACTIVE", null)).blockingFirst();
        profileTab();
        // After the backend reports ACTIVE, a fresh tab load clears the flag and broadcasts
        // refresh_notification_data.
        assertFalse(dataManager.getIncompleteAccount());
        assertTrue(shadowOf(app()).getBroadcastIntents().stream().anyMatch(i -> "refresh_notification_data".equals(i.getAction())));
    }

    @Test
    public void anotherUsersProfileFromAChatShowsTheReportRowAndGoesBack() {
        ProfileFragment profile = profileFromChat(account("Leo", "MALE"), account("Mia", "FEMALE"));

        // For another user the title holds the partner's name alone, with no badge beside the
        // name.
        assertEquals("Mia", profile.mTitleTextView.getText().toString());
        assertNull(profile.mNameTextView.getCompoundDrawables()[2]);
        assertEquals(View.VISIBLE, profile.mReportInappropriateLinearLayout.getVisibility());
        assertEquals(View.VISIBLE, profile.mAppBarLayout.getVisibility());
        // The fake button stays hidden for a non-admin viewer, unlike in the admin test below.
        assertEquals(View.GONE, profile.mFakeImageBtn.getVisibility());

        // The back button in the fragment's own view removes it. After idle() the fragment is
        // detached and its presenter no longer holds a view.
        profile.getView().findViewById(R.id.nav_back_btn).performClick();
        idle();
        assertFalse(profile.isAdded());
        assertNull(profile.presenter.getMvpView());
    }

    @Test
    public void adminMarksAnotherUserFakeAndBullish() {
        // System.nanoTime() makes the token unique to this run, and it is registered as an admin
        // on the backend before the account signs up with it.
        String token = "admin-" + System.nanoTime();
        backend().addAdmin(token);
        RegisterResponse admin = complete(dataManager.doRegisterApiCall(new RegisterRequest(token)).blockingFirst(), "MALE");
        ProfileFragment profile = profileFromChat(admin, account("Noa", "FEMALE"));

        assertEquals(View.VISIBLE, profile.mBullishImageBtn.getVisibility());
        // For an admin the location line also carries the profile's status and a trailing number,
        // 0 here.
        assertEquals(town + ", Albania, ACTIVE, 0", profile.mLocationTextView.getText().toString());

        profile.mFakeImageBtn.performClick();
        // The status update reports back only through a toast, so the test polls for its text; the
        // icon then switches to the thumb-up drawable.
        await(() -> "User status successfully updated to MARKED_FAKE".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.ic_thumb_up_blue_24dp, shadowOf(profile.mFakeImageBtn.getDrawable()).getCreatedFromResId());
        profile.mBullishImageBtn.performClick();
        await(() -> "User rating successfully updated to 1".equals(ShadowToast.getTextOfLatestToast()));
        // After both actions the stored status, read back by the fragment's username, is still
        // MARKED_FAKE, so the rating change does not overwrite it.
        assertEquals("MARKED_FAKE", dataManager.getProfile(profile.username).blockingFirst().getStatus());
    }
}
