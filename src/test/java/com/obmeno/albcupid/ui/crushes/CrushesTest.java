/*
 * Tests the crushes tab, a swipe deck of people who liked the user. Accounts come from join and
 * likes from decide. start logs in, builds MainActivity and waits for the matches tab to finish
 * loading; crushes() then switches to tab 1 and waits for its data. Passing drops the top card and
 * lowers the tab badge. Taking a crush asks for confirmation, then spends a coin and opens the new
 * chat, or sends a user without coins to the shop, which closes after the purchase. It also covers
 * two quick passes and an empty next page.
 */
package com.obmeno.albcupid.ui.crushes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.PurchaseRequest;
import com.obmeno.albcupid.data.network.model.RegisterResponse;
import com.obmeno.albcupid.data.network.model.SettingsRequest;
import com.obmeno.albcupid.enums.ConnectionStatus;
import com.obmeno.albcupid.enums.ProductId;
import com.obmeno.albcupid.ui.chats.messages.MessagesActivity;
import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.ui.main.People;
import com.obmeno.albcupid.ui.matches.MatchesFragment;
import com.obmeno.albcupid.ui.shop.PaidBilling;
import com.obmeno.albcupid.ui.shop.ShopActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The crushes deck: people who liked the user; pass, or take the crush for a coin. */
public class CrushesTest extends People {

    private MainActivity main;

    private void start(RegisterResponse me) {
        as(me);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MatchesFragment matches = (MatchesFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The tab switch in crushes() comes only after the first tab's data is in and its progress
        // dialog is gone.
        await(() -> matches.matchesResponse != null && main.progressDialog == null);
    }

    private CrushesFragment crushes() {
        main.mBottomNavigation.setCurrentItem(1);
        idle();
        CrushesFragment crushes = (CrushesFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // connectionsResponse stays null until the crushes arrive.
        await(() -> crushes.connectionsResponse);
        return crushes;
    }

    /** Swipes the top card right and answers the take-crush dialog's button. */
    private String take(CrushesFragment crushes) {
        // The card's like button opens the take-crush dialog, whose positive label is "Continue"
        // with coins and "Buy coins" without.
        crushes.mSwipeDeck.topCard().findViewById(R.id.card_like_btn).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        String button = dialog.getActionButton(DialogAction.POSITIVE).getText().toString();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Waits for the progress dialog shown while the choice is sent to close.
        await(() -> main.progressDialog == null);
        return button;
    }

    private void assertChatStarted() {
        Intent chat = shadowOf(app()).getNextStartedActivity();
        assertEquals(MessagesActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opened must be the first one on page 1 of the current user's chats on the
        // server.
        assertEquals(dataManager().getChatsApiCall(1, null, null).blockingFirst().getChats().get(0).getId(),
                chat.getStringExtra("chatId"));
    }

    @Test
    public void passingAndTakingACrushWithCoinsOpensTheChat() {
        RegisterResponse ana = join("Ana", "FEMALE");
        RegisterResponse bea = join("Bea", "FEMALE");
        RegisterResponse max = join("Max", "MALE");
        // Max, the last account joined, is still logged in, so the coin bought here is his.
        dataManager().doPurchaseApiCall(new PurchaseRequest(ProductId.ac_1_coin.name(), "token-" + System.nanoTime())).blockingFirst();
        decide(ana, "Max", ConnectionStatus.LIKE);
        decide(bea, "Max", ConnectionStatus.LIKE);
        start(max);
        CrushesFragment crushes = crushes();
        assertTrue(top(crushes.mSwipeDeck).startsWith("Ana, "));
        // The tab 1 badge counts the two crushes.
        assertEquals("2", badge(main, 1));

        tap(main, crushes.mSwipeDeck, R.id.card_pass_btn);
        assertEquals("1", badge(main, 1));
        assertTrue(top(crushes.mSwipeDeck).startsWith("Bea, "));

        assertEquals("Continue", take(crushes));
        assertChatStarted();
        // Once both crushes are decided, the badge is empty and the empty-state layout shows.
        assertEquals("", badge(main, 1));
        assertEquals(View.VISIBLE, crushes.mCrushesLinearLayout.getVisibility());
    }

    @Test
    public void withoutCoinsTheShopSellsOneAndClosesThenTheCrushCostsIt() {
        RegisterResponse max = join("Max", "MALE");
        start(max);
        decide(join("Ana", "FEMALE"), "Max", ConnectionStatus.LIKE);
        // Ana's like comes after Max's screen opened, so Max is logged in again before the crushes
        // tab loads and finds her.
        as(max);
        CrushesFragment crushes = crushes();

        assertEquals("Buy coins", take(crushes));
        Intent toShop = shadowOf(app()).getNextStartedActivity();
        assertTrue(toShop.getBooleanExtra("closeActivityAfterBuy", false));
        PaidBilling billing = PaidBilling.bind();
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, toShop).setup().get();
        await(() -> shop.progressDialog == null);
        shop.mOptionOneBtn.performClick();
        // The result carrying billing.paid() reaches the shop under its request code with
        // RESULT_OK.
        shadowOf(shop).callOnActivityResult(ShopActivity.REQUEST_CODE, Activity.RESULT_OK, billing.paid());
        // The shop finishes by itself because of the closeActivityAfterBuy extra.
        await(shop::isFinishing);

        assertEquals("Continue", take(crushes));
        assertChatStarted();
        // The single coin bought is spent, so the balance is zero both locally and on the server.
        assertEquals(0L, (long) dataManager().getWalletBalance());
        assertEquals(0L, (long) dataManager().getShopApiCall().blockingFirst().getWalletBalance());
    }

    @Test
    public void twoQuickPassesDecideOnTwoCrushes() {
        RegisterResponse max = join("Max", "MALE");
        for (String name : new String[]{"Ana", "Bea", "Cid"}) {
            decide(join(name, "FEMALE"), "Max", ConnectionStatus.LIKE);
        }
        start(max);
        CrushesFragment crushes = crushes();

        // The second pass comes before the first one's answer.
        crushes.mSwipeDeck.topCard().findViewById(R.id.card_pass_btn).performClick();
        // The second pass is clicked before the first one's answer comes back.
        crushes.mSwipeDeck.topCard().findViewById(R.id.card_pass_btn).performClick();
        // Both passes reach the server, leaving one of the three crushes.
        await(() -> dataManager().getCrushesApiCall().blockingFirst().getTotalItems() == 1);

        assertEquals("Cid", dataManager().getCrushesApiCall().blockingFirst().getConnections().get(0).getProfile().getFirstName());
        assertTrue(top(crushes.mSwipeDeck).startsWith("Cid, "));
    }

    @Test
    public void anEmptyNextPageClosesTheWaitDialog() {
        RegisterResponse max = join("Max", "MALE");
        List<RegisterResponse> women = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            // The suffix runs from 'a' + 1 to 'a' + 11, so the names go from "Womanb" for i = 1 to
            // "Womanl" for i = 11.
            women.add(join("Woman" + (char) ('a' + i), "FEMALE"));
            decide(women.get(i - 1), "Max", ConnectionStatus.LIKE);
        }
        start(max);
        CrushesFragment crushes = crushes();
        // The last two go on hold, so the page asked for with the tenth card comes back empty.
        for (RegisterResponse woman : women.subList(9, 11)) {
            as(woman);
            dataManager().doSettingsApiCall(new SettingsRequest(true, true, true)).blockingFirst();
        }
        as(max);

        // Ten passes empty the first page, and the request for more comes back empty.
        for (int i = 0; i < 10; i++) {
            tap(main, crushes.mSwipeDeck, R.id.card_pass_btn);
        }

        await(() -> crushes.mCrushesLinearLayout.getVisibility() == View.VISIBLE);
        // The wait dialog shown while loading must be closed when the next page is empty.
        assertFalse(crushes.progressDialog.isShowing());
    }
}
