/*
 * Tests the matches deck inside MainActivity. start logs in as an account, builds MainActivity and
 * waits until the fragment holds its matchesResponse. start also sets controller and main, which
 * the tap and badge helpers and later steps rely on, so each test must call start first. Taps go
 * through People.tap, which waits for the call and lets the card leave. Badge checks read tab 0's
 * count after each decision, and server state is checked through the DataManager as the relevant
 * account.
 */
package com.obmeno.albcupid.ui.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.RegisterResponse;
import com.obmeno.albcupid.data.network.model.SettingsRequest;
import com.obmeno.albcupid.enums.ConnectionStatus;
import com.obmeno.albcupid.ui.chats.messages.MessagesActivity;
import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.ui.main.People;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The matches deck: like, pass, the match dialog, paging and the tab's badge. */
public class MatchesTest extends People {

    /**
     * Kept so a test can pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    private MatchesFragment start(RegisterResponse me) {
        as(me);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        MatchesFragment matches = (MatchesFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Blocks until the fragment's first matches answer is non-null, so the deck is filled
        // before any tap.
        await(() -> matches.matchesResponse);
        return matches;
    }

    private void tap(MatchesFragment matches, int button) {
        tap(main, matches.mSwipeDeck, button);
    }

    private static String top(MatchesFragment matches) {
        return top(matches.mSwipeDeck);
    }

    private String badge() {
        return badge(main, 0);
    }

    @Test
    public void likingBackShowsTheMatchAndPassingTheLastCardEmptiesTheDeck() {
        RegisterResponse ana = join("Ana", "FEMALE");
        join("Bea", "FEMALE");
        RegisterResponse max = join("Max", "MALE");
        // Ana liked Max beforehand, so Max's like on her card is mutual and raises the match
        // dialog.
        decide(ana, "Max", ConnectionStatus.LIKE);
        MatchesFragment matches = start(max);
        // The info call's answer (Ana's crush) is in, so its loading no longer overlaps the like's.
        await(() -> "1".equals(badge(main, 1)));
        assertTrue(top(matches).startsWith("Ana, "));
        assertEquals("2", badge());

        // The dialog names Ana, and its positive button opens MessagesActivity with the id of the
        // chat the match created, the first chat the chats call returns.
        tap(matches, R.id.card_like_btn);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("You and Ana like each other.", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent chat = shadowOf(app()).getNextStartedActivity();
        assertEquals(MessagesActivity.class.getName(), chat.getComponent().getClassName());
        String chatId = dataManager().getChatsApiCall(1, null, null).blockingFirst().getChats().get(0).getId();
        assertEquals(chatId, chat.getStringExtra("chatId"));
        idle();
        // One decision drops the badge from "2" to "1".
        assertEquals("1", badge());

        assertTrue(top(matches).startsWith("Bea, "));
        // Passing the last card shows the empty layout, leaves no top card, blanks the badge, and
        // the server then reports 0 total matches.
        tap(matches, R.id.card_pass_btn);
        assertEquals(View.VISIBLE, matches.mMatchesLinearLayout.getVisibility());
        assertNull(matches.mSwipeDeck.topCard());
        assertEquals("", badge());
        assertEquals(0, (int) dataManager().getMatchesApiCall().blockingFirst().getTotalItems());
    }

    @Test
    public void keepSwipingDropsTheMatchAndAOneSidedLikeBecomesTheirCrush() {
        RegisterResponse ana = join("Ana", "FEMALE");
        RegisterResponse bea = join("Bea", "FEMALE");
        RegisterResponse max = join("Max", "MALE");
        decide(ana, "Max", ConnectionStatus.LIKE);
        MatchesFragment matches = start(max);
        await(() -> "1".equals(badge(main, 1)));

        tap(matches, R.id.card_like_btn);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog without opening a chat, and the deck moves on to
        // Bea.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        idle();
        assertTrue(top(matches).startsWith("Bea, "));
        // Bea never liked Max, so this like raises no dialog and starts nothing, and Max shows up
        // in Bea's crushes instead.
        tap(matches, R.id.card_like_btn);

        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals(View.VISIBLE, matches.mMatchesLinearLayout.getVisibility());
        as(bea);
        assertEquals("Max", dataManager().getCrushesApiCall().blockingFirst().getConnections().get(0).getProfile().getFirstName());
    }

    @Test
    public void theLastCardOfAPageLoadsTheNextPage() {
        // Makes eleven women, named Womanb through Womanl: i = 1 gives 'b' and i = 11 gives 'l'.
        // After ten passes, the eleventh card must come from the next page.
        for (int i = 1; i <= 11; i++) {
            join("Woman" + (char) ('a' + i), "FEMALE");
        }
        MatchesFragment matches = start(join("Max", "MALE"));
        assertEquals("11", badge());

        for (int i = 0; i < 10; i++) {
            tap(matches, R.id.card_pass_btn);
        }

        // Once the next page has loaded, the loading dialog is closed, Womanl is on top and the
        // badge reads "1".
        assertFalse(matches.loadingDialog.isShowing());
        assertTrue(top(matches).startsWith("Womanl, "));
        assertEquals("1", badge());
        assertEquals(View.GONE, matches.mMatchesLinearLayout.getVisibility());
    }

    @Test
    public void anEmptyNextPageClosesTheLoadingDialog() {
        RegisterResponse last = null;
        for (int i = 1; i <= 11; i++) {
            last = join("Woman" + (char) ('a' + i), "FEMALE");
        }
        RegisterResponse max = join("Max", "MALE");
        MatchesFragment matches = start(max);
        // The last-made account changes its settings before Max pages on, and the test expects the
        // page after the first ten to come back empty. That empty page must still close the
        // loading dialog and show the empty layout.
        as(last);
        dataManager().doSettingsApiCall(new SettingsRequest(true, true, true)).blockingFirst();
        as(max);

        for (int i = 0; i < 10; i++) {
            tap(matches, R.id.card_pass_btn);
        }

        assertFalse(matches.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, matches.mMatchesLinearLayout.getVisibility());
    }

    @Test
    public void matchesFoundOnResumeHideTheEmptyState() {
        RegisterResponse max = join("Max", "MALE");
        MatchesFragment matches = start(max);
        assertEquals(View.VISIBLE, matches.mMatchesLinearLayout.getVisibility());

        join("Ana", "FEMALE");
        as(max);
        // Ana joins only after the deck has shown empty; pausing and resuming refetches, and the
        // new card hides the empty layout.
        controller.pause().resume();
        await(() -> matches.mSwipeDeck.topCard());

        assertEquals(View.GONE, matches.mMatchesLinearLayout.getVisibility());
    }

    @Test
    public void aDecisionMadeElsewhereShowsTheServersMessage() {
        join("Ana", "FEMALE");
        RegisterResponse max = join("Max", "MALE");
        MatchesFragment matches = start(max);
        // Max passes on Ana through the API while her card is still showing, so the like that
        // follows is refused and the server's message appears in a snackbar.
        decide(max, "Ana", ConnectionStatus.PASS);

        tap(matches, R.id.card_like_btn);

        TextView snack = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("You already decided on this connection", snack.getText().toString());
    }
}
