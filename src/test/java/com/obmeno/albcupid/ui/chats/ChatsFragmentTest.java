/*
 * Tests the chats tab of MainActivity using real accounts and chats made through ChatHost. It
 * covers the row contents, date formatting by age, the expired-chat text, paging on scroll, the
 * empty state, the admin filter dialog, click and long-click, and reload on the refresh broadcast.
 * openChats builds the activity fresh, selects the third bottom-navigation item and idles so the
 * fragment is attached. Rows are read through await because the list fills only after network
 * calls finish.
 */
package com.obmeno.albcupid.ui.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.PhotoRequest;
import com.obmeno.albcupid.data.network.model.ProfileStatusRequest;
import com.obmeno.albcupid.data.network.model.RegisterResponse;
import com.obmeno.albcupid.data.network.model.RegisterWithEmailRequest;
import com.obmeno.albcupid.data.network.model.VerificationCodeRequest;
import com.obmeno.albcupid.ui.chats.custom.Chat;
import com.obmeno.albcupid.ui.chats.messages.MessagesActivity;
import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.ui.profiles.ProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

/** The chats tab of the main screen. */
public class ChatsFragmentTest extends ChatHost {

    /**
     * Kept so tests can ask the shadow which activity it started.
     */
    private MainActivity activity;

    private ChatsFragment openChats() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 is the chats tab, and the fragment is then found under the tag "ChatsFragment".
        activity.mBottomNavigation.setCurrentItem(2);
        idle();
        return (ChatsFragment) activity.getSupportFragmentManager().findFragmentByTag("ChatsFragment");
    }

    private static View item(ChatsFragment fragment, int position) {
        // A row is null until it is laid out, so it is read through await.
        return await(() -> fragment.mDialogsListView.getLayoutManager().findViewByPosition(position));
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheChatsWithNamePhotoLastMessageDateAndUnreadCount() throws Exception {
        RegisterResponse mia = account("Mia", "FEMALE");
        RegisterResponse leo = account("Leo", "MALE");
        // Leo is still logged in after his sign-up, so this photo is his and becomes the avatar
        // Mia sees.
        dataManager.createPhotosApiCall(new PhotoRequest(photo(), 0)).blockingFirst();
        String chatId = chat(mia, leo);
        send(mia, leo, chatId, "Hi Mia");
        // Two messages Mia has not read give the unread bubble "2", and the later one is shown as
        // the last message.
        send(mia, leo, chatId, "How are you?");

        View item = item(openChats(), 0);

        assertEquals("Leo", text(item, R.id.dialogName));
        assertEquals("How are you?", text(item, R.id.dialogLastMessage));
        // A message from today shows only a 12-hour time, for example 9:05 AM.
        assertTrue(text(item, R.id.dialogDate).matches("\\d{1,2}:\\d{2} [AP]M"));
        assertEquals("2", text(item, R.id.dialogUnreadBubble));
        assertNotNull(await(() -> ((ImageView) item.findViewById(R.id.dialogAvatar)).getDrawable()));
    }

    @Test
    public void datesReadByDay() {
        ChatsFragment fragment = openChats();
        Calendar date = Calendar.getInstance();
        date.set(Calendar.HOUR_OF_DAY, 9);
        date.set(Calendar.MINUTE, 5);
        // The format follows the date's age: today gives the time only, yesterday adds a
        // "Yesterday, " prefix, another day this year gives month and day, and another year gives
        // MM/dd/yyyy.
        assertEquals("9:05 AM", fragment.format(date.getTime()));
        date.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals("Yesterday, 9:05 AM", fragment.format(date.getTime()));
        date.add(Calendar.DAY_OF_YEAR, 1);
        // Moves the date to the far half of the current year, so it is neither today nor yesterday
        // but stays in this year: in March it becomes December 15, and in September it becomes
        // January 15.
        date.set(Calendar.MONTH, date.get(Calendar.MONTH) < 6 ? Calendar.DECEMBER : Calendar.JANUARY);
        date.set(Calendar.DAY_OF_MONTH, 15);
        assertEquals((date.get(Calendar.MONTH) == 0 ? "Jan" : "Dec") + " 15, 9:05 AM", fragment.format(date.getTime()));
        date.set(2020, Calendar.MARCH, 7);
        assertEquals("03/07/2020", fragment.format(date.getTime()));
    }

    @Test
    public void anExpiredChatShowsTheExpiredText() {
        chat(account("Nora", "FEMALE"), account("Omar", "MALE"));
        // Eight days takes the chat past its seven-day lifetime, and the finally block winds the
        // backend clock back so later tests see normal time.
        backend().advanceClock(Duration.ofDays(8));
        try {
            View item = item(openChats(), 0);
            assertEquals(Chat.CHAT_EXPIRED_MESSAGE, text(item, R.id.dialogLastMessage));
        } finally {
            backend().advanceClock(Duration.ofDays(-8));
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        RegisterResponse pia = account("Pia", "FEMALE");
        // Eleven chats with ten rows per page leave one chat for page 2.
        for (int i = 0; i < 11; i++) {
            chat(pia, account("Rex", "MALE"));
        }
        ChatsFragment fragment = openChats();
        item(fragment, 9);
        // Only the first page has loaded, which is positions 0 to 9.
        assertEquals(10, fragment.mDialogsListAdapter.getItemCount());

        scrollToTheEnd(fragment);
        scrollToTheEnd(fragment);
        // A second scroll after the last page adds nothing, and the page counter stays at 2.
        assertEquals(11, fragment.mDialogsListAdapter.getItemCount());
        assertEquals(2, fragment.mCurrentPage);

        // a reload starts again from page 1, and scrolling pages on from there
        app().sendBroadcast(new Intent("refresh_chat_data"));
        // The broadcast drops back to the first page's ten rows.
        await(() -> fragment.mDialogsListAdapter.getItemCount() == 10);
        scrollToTheEnd(fragment);
        assertEquals(11, fragment.mDialogsListAdapter.getItemCount());
    }

    private static void scrollToTheEnd(ChatsFragment fragment) {
        item(fragment, 9);
        // Scrolling the NestedScrollView down by its content's height reaches the bottom, which
        // asks for the next page; waiting for row 10 confirms the page arrived.
        fragment.mNestedScrollView.scrollTo(0, fragment.mNestedScrollView.getChildAt(0).getHeight());
        item(fragment, 10);
    }

    @Test
    public void theEmptyStateShowsExactlyWhileThereAreNoChats() {
        RegisterResponse quinn = account("Quinn", "FEMALE");

        ChatsFragment fragment = openChats();

        // mLinearLayout is the empty-state view, and it shows once the first load returns no
        // chats.
        await(() -> fragment.mLinearLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.mDialogsListAdapter.getItemCount());

        chat(quinn, account("Ross", "MALE"));
        app().sendBroadcast(new Intent("refresh_chat_data"));
        item(fragment, 0);
        assertEquals(View.GONE, fragment.mLinearLayout.getVisibility());
    }

    @Test
    public void anAdminFiltersTheChatsByGenderAndStatusFirst() {
        // The nanoTime suffix makes the email unique, so admin registration and sign-up never meet
        // an existing address.
        String email = "ada" + System.nanoTime() + "@example.com";
        backend().addAdmin(email);
        // An admin signs up through email registration and the verification code read back from
        // the backend, not through signUp.
        String id = dataManager.doRegisterWithEmailApiCall(new RegisterWithEmailRequest("Ada", "Tester", email))
                .blockingFirst().getVerificationId();
        RegisterResponse ada = complete(dataManager.doVerificationCodeApiCall(
                new VerificationCodeRequest(id, backend().lastCode(email), email)).blockingFirst(), "MALE");
        chat(ada, account("Fay", "FEMALE"));
        RegisterResponse gia = account("Gia", "FEMALE");
        chat(ada, gia);
        as(gia);
        // Gia's profile turns INACTIVE, so the two partners now differ in status, and with
        // selections 0 and 4 only Gia is listed.
        dataManager.doProfileStatus(new ProfileStatusRequest("INACTIVE", null)).blockingFirst();
        as(ada);

        ChatsFragment fragment = openChats();
        // For an admin the filter dialog opens first, and the list has no adapter until the
        // positive button is pressed.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNull(fragment.mDialogsListView.getAdapter());
        dialog.setSelectedIndices(new Integer[]{0, 4});
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals("Gia", text(item(fragment, 0), R.id.dialogName));
        assertEquals(1, fragment.mDialogsListAdapter.getItemCount());
    }

    @Test
    public void clickOpensTheChatAndLongClickTheOtherProfile() {
        RegisterResponse uma = account("Uma", "FEMALE");
        RegisterResponse vic = account("Vic", "MALE");
        String chatId = chat(uma, vic);
        View item = item(openChats(), 0);

        item.performClick();
        // The chat is started for a result and carries its id under "chatId".
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MessagesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(chatId, intent.getStringExtra("chatId"));

        item.performLongClick();
        idle();
        // The long click adds a ProfileFragment whose username field holds the partner's user id.
        ProfileFragment profile = (ProfileFragment) activity.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof ProfileFragment).findFirst().get();
        assertEquals(vic.getUser().getId(), profile.username);
        // The title is filled in only after the profile loads.
        await(() -> profile.mTitleTextView.getText().toString().equals("Vic"));
    }

    @Test
    public void theRefreshBroadcastReloadsTheList() {
        RegisterResponse wes = account("Wes", "MALE");
        RegisterResponse xia = account("Xia", "FEMALE");
        String chatId = chat(wes, xia);
        ChatsFragment fragment = openChats();
        item(fragment, 0);

        send(wes, xia, chatId, "Still there?");
        app().sendBroadcast(new Intent("refresh_chat_data"));

        // The new message appears only after the broadcast, and the count stays 1, so the reload
        // replaces the rows instead of appending them.
        await(() -> text(item(fragment, 0), R.id.dialogLastMessage).equals("Still there?"));
        assertEquals(1, fragment.mDialogsListAdapter.getItemCount());
    }
}
