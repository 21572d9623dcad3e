/*
 * Builds MainActivity for accounts made through People's helpers and checks the bottom navigation
 * tabs, their badges, the toolbar menu's intents, back handling, a referral deep link and
 * recreation. Tab indexes 0 to 3 hold the matches, crushes, chats and profile fragments, as the
 * setCurrentItem assertions show. Empty counts show an empty badge, and an incomplete profile
 * shows "!".
 */
package com.obmeno.albcupid.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.CreateConnectionJobRequest;
import com.obmeno.albcupid.data.network.model.RegisterResponse;
import com.obmeno.albcupid.enums.ConnectionStatus;
import com.obmeno.albcupid.ui.chats.ChatsFragment;
import com.obmeno.albcupid.ui.crushes.CrushesFragment;
import com.obmeno.albcupid.ui.matches.MatchesFragment;
import com.obmeno.albcupid.ui.profiles.ProfileFragment;
import com.obmeno.albcupid.ui.settings.SettingsActivity;
import com.obmeno.albcupid.ui.shop.ShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main screen: tabs, their badges from the info call, the toolbar and its menu. */
public class MainScreenTest extends People {

    /**
     * Waits for the activity's loading dialog to clear, then returns whatever fragment sits in the
     * container.
     */
    private static Fragment shown(MainActivity main) {
        await(() -> main.progressDialog == null);
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Calls onMenuItemClick directly with the toolbar's item and returns the intent it started, or
     * null if none.
     */
    private static Intent menu(MainActivity main, int id) {
        main.onMenuItemClick(main.topMenuToolbar.getMenu().findItem(id));
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void tabsBadgesToolbarMenuAndBack() {
        // Ana and Bea are women and Max is a man in the same town, and Ana likes Max. Max should
        // therefore see two matches on tab 0 and one crush on tab 1.
        RegisterResponse ana = join("Ana", "FEMALE");
        join("Bea", "FEMALE");
        RegisterResponse max = join("Max", "MALE");
        decide(ana, "Max", ConnectionStatus.LIKE);
        as(max);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the crush badge, which arrives with the info call's answer, before checking
        // the other badges.
        await(() -> "1".equals(badge(main, 1)));

        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("2", badge(main, 0));
        assertEquals("", badge(main, 2));
        assertEquals("", badge(main, 3));
        assertTrue(shown(main) instanceof MatchesFragment);
        main.mBottomNavigation.setCurrentItem(1);
        assertTrue(shown(main) instanceof CrushesFragment);
        main.mBottomNavigation.setCurrentItem(2);
        assertTrue(shown(main) instanceof ChatsFragment);
        main.mBottomNavigation.setCurrentItem(3);
        assertTrue(shown(main) instanceof ProfileFragment);
        // Clicking the toolbar itself returns to the first tab and its matches fragment.
        main.topMenuToolbar.performClick();
        assertTrue(shown(main) instanceof MatchesFragment);
        assertEquals(0, main.mBottomNavigation.getCurrentItem());

        assertEquals(ShopActivity.class.getName(), menu(main, R.id.tab_shop).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), menu(main, R.id.tab_settings).getComponent().getClassName());
        // The invite item starts a chooser whose EXTRA_INTENT carries the share text, an invite
        // link ending in Max's user id.
        Intent share = menu(main, R.id.tab_invite_friends).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://invite.example/invite?by=" + max.getUser().getId(), share.getStringExtra(Intent.EXTRA_TEXT));

        // Unlike the login screen, back on the main screen finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void anIncompleteProfileShowsBangAndTheBroadcastRefreshesBadges() {
        // signUp without complete leaves the details unset, so the profile tab shows "!".
        signUp("Max");
        dataManager().doRunCreateConnectionJobApiCall(new CreateConnectionJobRequest()).blockingFirst();
        dataManager().setFirstTimeUser(false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> "!".equals(badge(main, 3)));
        // The unread count is changed behind the screen, and only the "refresh_notification_data"
        // broadcast makes the chats badge pick up the new value.
        dataManager().setUserInboxUnread(4L);
        app().sendBroadcast(new Intent("refresh_notification_data"));
        idle();

        assertEquals("4", badge(main, 2));
    }

    @Test
    public void aReferralLinkCreditsTheReferrerOnce() {
        RegisterResponse ana = join("Ana", "FEMALE");
        RegisterResponse max = join("Max", "MALE");
        // The link names Ana as referrer. Max opens it twice: the first open records the referral,
        // the second is answered with a snackbar, and Ana's wallet ends at exactly 1.
        Intent link = new Intent(app(), MainActivity.class)
                .setData(Uri.parse("https://invite.example/invite?by=" + ana.getUser().getId()));

        as(max);
        Robolectric.buildActivity(MainActivity.class, link).setup();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, link).setup().get();

        TextView snack = await(() -> again.findViewById(com.google.android.material.R.id.snackbar_text));
        assertEquals("Your referral is already recorded", snack.getText().toString());
        as(ana);
        assertEquals(1L, (long) dataManager().getShopApiCall().blockingFirst().getWalletBalance());
    }

    @Test
    public void aRecreatedScreenShowsOneTabAndAReselectedTabLoadsAgain() {
        join("Ana", "FEMALE");
        join("Max", "MALE");
        // recreate() rebuilds the activity, and exactly one fragment may end up in the container,
        // with no duplicate tab.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        MainActivity main = controller.get();

        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.container).count());
        // Reselecting the current tab loads it again, and the deck's top card is Ana's. Card names
        // continue after a comma, hence the prefix check.
        main.mBottomNavigation.setCurrentItem(0);
        MatchesFragment matches = (MatchesFragment) shown(main);
        await(() -> matches.mSwipeDeck.topCard());
        assertTrue(top(matches.mSwipeDeck).startsWith("Ana, "));
    }
}
