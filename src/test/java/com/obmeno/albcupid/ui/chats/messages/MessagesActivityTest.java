/*
 * Tests one chat's screen for a match made before each test, with Mia logged in and Leo as the
 * partner. It covers message order and the system "You matched!" entry, seen checks, the
 * 500-character limit, the server's refusal text, older pages, reopening an expired chat with a
 * coin or through the shop, and unmatch, report and profile view. It also covers a terminated
 * partner and copying a message. open() starts the activity with the chat id and waits for its
 * adapter. Position 0 of the list is the newest message.
 */
package com.obmeno.albcupid.ui.chats.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.PhotoRequest;
import com.obmeno.albcupid.data.network.model.ProfileStatusRequest;
import com.obmeno.albcupid.data.network.model.PurchaseRequest;
import com.obmeno.albcupid.data.network.model.RegisterResponse;
import com.obmeno.albcupid.ui.chats.ChatHost;
import com.obmeno.albcupid.ui.profiles.ProfileFragment;
import com.obmeno.albcupid.ui.shop.ShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/** One chat's messages. */
public class MessagesActivityTest extends ChatHost {

    private RegisterResponse mia;
    private RegisterResponse leo;
    private String chatId;
    /**
     * Set by open(), so helpers can read the list, toolbar and started activities.
     */
    private MessagesActivity activity;

    @Before
    public void match() {
        mia = account("Mia", "FEMALE");
        leo = account("Leo", "MALE");
        chatId = chat(mia, leo);
    }

    private MessagesActivity open() {
        activity = Robolectric.buildActivity(MessagesActivity.class,
                new Intent(app(), MessagesActivity.class).putExtra("chatId", chatId)).setup().get();
        // The adapter stays null until the first page of messages arrives.
        await(() -> activity.mAdapter);
        return activity;
    }

    private View item(int position) {
        return await(() -> activity.mMessagesList.getLayoutManager().findViewByPosition(position));
    }

    private String text(int position, int id) {
        return ((TextView) item(position).findViewById(id)).getText().toString();
    }

    private int check(int position) {
        TextView time = item(position).findViewById(R.id.messageTime);
        // Index 2 of the compound drawables is the right-hand one; the resource it was created
        // from tells which check icon is shown.
        return shadowOf(time.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    private String snackBar() {
        return await(() -> {
            // The snackbar's text view is found through the decor view and is null until the
            // snackbar shows, so await keeps asking.
            TextView view = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            return view == null ? null : view.getText().toString();
        });
    }

    private String newestOnServer() {
        // Page 1 from the server lists the newest message first, so index 0 is the last one
        // stored.
        return dataManager.getMessagesApiCall(chatId, 1).blockingFirst().getMessages().get(0).getText();
    }

    private MaterialDialog menu(int id) {
        // Calls the toolbar menu handler directly with the item, then returns the dialog it
        // opened.
        activity.onMenuItemClick(activity.topMenuToolbar.getMenu().findItem(id));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Leo reads the chat, answers when given a text, and Mia is logged in again. */
    private void readAndAnswer(String answer) {
        as(leo);
        // Fetching the messages as Leo is what marks Mia's messages as seen on the server.
        dataManager.getMessagesApiCall(chatId, 1).blockingFirst();
        if (answer != null) {
            say(chatId, answer);
        }
        as(mia);
    }

    private static String day(long millis) {
        // Formats a day with the same pattern as the toolbar's expiry date, in the default locale.
        return new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date(millis));
    }

    @Test
    public void showsTheChatOldestToNewestWithTimesAndSeenChecks() throws Exception {
        say(chatId, "Hello Leo");
        as(leo);
        // The photo is uploaded as Leo, so it becomes the toolbar photo Mia sees.
        dataManager.createPhotosApiCall(new PhotoRequest(photo(), 0)).blockingFirst();
        readAndAnswer("Hi Mia");

        open();

        assertEquals("Leo", activity.mToolbarNameTextView.getText().toString());
        // A fresh chat expires seven days after it was made.
        assertEquals("Expires on " + day(System.currentTimeMillis() + Duration.ofDays(7).toMillis()),
                activity.mToolbarExpiresOnTextView.getText().toString());
        // Picasso hands its results over in batches, 200 ms apart
        assertNotNull(await(() -> {
            // Each pass moves the main looper 50 ms forward, so a few passes reach the next
            // delivery.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return activity.mToolbarProfilePhotoImageView.getDrawable();
        }));
        assertTrue(text(2, R.id.messageText).startsWith("You matched!"));
        // The oldest entry, at position 2, is the system match notice, labelled as visible only to
        // the viewer.
        assertTrue(text(2, R.id.messageTime).matches("Only visible to you\\. \\d{1,2}:\\d{2} [AP]M"));
        assertEquals("Hello Leo", text(1, R.id.messageText));
        // Without a subscription, a message Leo has read still shows the single check.
        assertEquals(R.drawable.ic_messages_done, check(1));
        assertEquals("Hi Mia", text(0, R.id.messageText));
        assertTrue(text(0, R.id.messageTime).matches("\\d{1,2}:\\d{2} [AP]M"));
    }

    @Test
    public void aSubscriberSeesTheDoubleCheckOnSeenMessages() {
        say(chatId, "Hello Leo");
        readAndAnswer(null);
        say(chatId, "Unread");
        // The subscription flag is stored locally, and with it set, seen messages get the double
        // check.
        dataManager.setHasUserSubscription(true);

        open();

        // "Unread" at position 0 keeps the single check, and "Hello Leo" at position 1, read by
        // Leo, gets the double check.
        assertEquals(R.drawable.ic_messages_done, check(0));
        assertEquals(R.drawable.ic_messages_done_all, check(1));
    }

    @Test
    public void sendsUpTo500CharactersAndRefusesLongerWithTheSnackBar() {
        open();
        // Five hundred characters is the longest text that is sent.
        String fits = String.join("", Collections.nCopies(500, "a"));

        activity.mMessageInput.getInputEditText().setText(fits);
        // Child 1 of the message input acts as the send button.
        activity.mMessageInput.getChildAt(1).performClick();
        await(() -> activity.mAdapter.getItemCount() == 3);
        assertEquals(fits, text(0, R.id.messageText));
        // The input is cleared after a successful send.
        assertEquals("", activity.mMessageInput.getInputEditText().getText().toString());

        activity.mMessageInput.getInputEditText().setText(fits + "a");
        activity.mMessageInput.getChildAt(1).performClick();
        assertEquals(activity.getString(R.string.app_snack_bar_message_to_long), snackBar());
        // On refusal the 501 characters stay in the input, and the server's newest message is
        // still the 500-character one, so nothing was sent.
        assertEquals(501, activity.mMessageInput.getInputEditText().length());
        assertEquals(fits, newestOnServer());
    }

    @Test
    public void aRefusedMessageShowsTheServersReason() {
        open();
        backend().advanceClock(Duration.ofDays(8));
        try {
            activity.mMessageInput.getInputEditText().setText("Late");
            activity.mMessageInput.getChildAt(1).performClick();
            // The snackbar shows the text from the server's error response.
            assertEquals("This chat has expired, reopen it to keep talking", snackBar());
        } finally {
            backend().advanceClock(Duration.ofDays(-8));
        }
    }

    @Test
    public void scrollingToTheOldestLoadsOlderPages() {
        as(leo);
        for (int i = 1; i <= 20; i++) {
            say(chatId, "Message " + i);
        }
        as(mia);
        open();
        // 20 messages and today's header
        assertEquals(21, activity.mAdapter.getItemCount());

        // The first page held the twenty newest messages; scrolling to the oldest loaded row asks
        // for page 2, which brings the one left over, the match notice.
        activity.mMessagesList.scrollToPosition(20);
        await(() -> activity.mAdapter.getItemCount() == 22);
        assertEquals(2, activity.currentPage);
        assertTrue(text(20, R.id.messageText).startsWith("You matched!"));
        assertEquals("Message 1", text(19, R.id.messageText));
    }

    @Test
    public void anExpiredChatReopensWithACoinElseOpensTheShop() {
        backend().advanceClock(Duration.ofDays(8));
        try {
            open();
            // An expired chat hides the input and offers a reopen button instead.
            assertEquals(View.GONE, activity.mMessageInput.getVisibility());
            // The same expiry day is shown, now worded in the past tense.
            assertEquals("Expired on " + day(System.currentTimeMillis() + Duration.ofDays(7).toMillis()),
                    activity.mToolbarExpiresOnTextView.getText().toString());

            activity.mReopenButton.performClick();
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            // With no coins, the dialog's positive button offers to buy.
            assertEquals(activity.getString(R.string.dialog_buy_now_btn), dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
            Intent shop = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
            // The shop is asked to close itself after a purchase, which brings the user back to
            // this chat.
            assertTrue(shop.getBooleanExtra("closeActivityAfterBuy", false));

            // what the shop stores after buying five coins
            dataManager.setWalletBalance(dataManager.doPurchaseApiCall(
                    new PurchaseRequest("ac_5_coins", "token" + System.nanoTime())).blockingFirst().getWalletBalance());
            idle();
            activity.mReopenButton.performClick();
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

            await(() -> activity.mMessageInput.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.mReopenButton.getVisibility());
            // Reopening costs one coin: five bought leaves four.
            assertEquals(4L, (long) dataManager.getWalletBalance());
            // The reopen shows up as the newest message in the list.
            assertEquals("Mia reopened the chat.", text(0, R.id.messageText));
            assertTrue(activity.mToolbarExpiresOnTextView.getText().toString().startsWith("Expires on"));
        } finally {
            backend().advanceClock(Duration.ofDays(-8));
        }
    }

    @Test
    public void unmatchingAfterConfirmingClosesTheChat() {
        open();

        MaterialDialog dialog = menu(R.id.tab_unmatch);
        assertEquals("Unmatch Leo? The chat will be closed.", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        // Confirming finishes the activity, and afterwards Mia's chat list on the server is empty.
        await(activity::isFinishing);
        assertTrue(dataManager.getChatsApiCall(1, "", "").blockingFirst().getChats().isEmpty());
    }

    @Test
    public void reportingSendsTheChosenReasonAndClosesTheChat() {
        open();

        MaterialDialog dialog = menu(R.id.tab_report);
        // Selects the second listed reason before confirming.
        dialog.setSelectedIndex(1);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        await(activity::isFinishing);
        assertTrue(dataManager.getChatsApiCall(1, "", "").blockingFirst().getChats().isEmpty());
    }

    @Test
    public void viewProfileShowsTheOtherProfile() {
        open();

        menu(R.id.tab_view_profile);
        idle();

        // The profile is the only fragment in this activity, so it is at index 0.
        ProfileFragment profile = (ProfileFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(leo.getUser().getId(), profile.username);
        await(() -> profile.mTitleTextView.getText().toString().equals("Leo"));
    }

    @Test
    public void aDeletedUsersChatTakesNoInputAndShowsNoProfile() {
        as(leo);
        // A TERMINATED partner is what this screen treats as a deleted user.
        dataManager.doProfileStatus(new ProfileStatusRequest("TERMINATED", null)).blockingFirst();
        as(mia);
        open();

        assertFalse(activity.mMessageInput.getInputEditText().isEnabled());
        menu(R.id.tab_view_profile);
        activity.mToolbarProfilePhotoImageView.performClick();
        idle();
        // Neither the menu item nor the toolbar photo added a profile fragment.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void selectingAMessageCopiesItsText() {
        send(mia, leo, chatId, "Copy me");
        open();

        // A long click on the newest message copies its text and confirms with a snackbar.
        item(0).performLongClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.app_snack_bar_message_copied), snackBar());
    }
}
