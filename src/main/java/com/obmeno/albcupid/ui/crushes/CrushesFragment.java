/*
 * Shows the user's crushes as a deck of swipeable profile cards and turns swipes into
 * connection-status requests. onCreateView injects and attaches the presenter, binds the views and
 * gives the SwipeDeck an empty adapter; setUp then starts the first load, and the presenter
 * answers through bindCrushesResponse or bindNextPageResponse. The kept connectionsResponse is
 * shared state: index 0 of its list is treated as the top card, each swipe acts on it, and
 * removeCardFromDeck drops it, lowers the total and pushes the new count out. A left swipe sends
 * PASS at once, while a right swipe on a LIKE profile first asks for confirmation, then sends LIKE
 * or opens the shop.
 */
package com.obmeno.albcupid.ui.crushes;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.ConnectionStatusRequest;
import com.obmeno.albcupid.data.network.model.ConnectionStatusResponse;
import com.obmeno.albcupid.data.network.model.ConnectionsResponse;
import com.obmeno.albcupid.enums.ConnectionStatus;
import com.obmeno.albcupid.injection.component.ActivityComponent;
import com.obmeno.albcupid.ui.base.BaseFragment;
import com.obmeno.albcupid.ui.chats.messages.MessagesActivity;
import com.obmeno.albcupid.ui.custom.swipedeck.SwipeDeck;
import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.ui.shop.ShopActivity;
import com.obmeno.albcupid.utils.AppConstants;

import java.util.ArrayList;

import javax.inject.Inject;

public class CrushesFragment extends BaseFragment implements CrushesMvpView {

    @Inject
    public CrushesMvpPresenter<CrushesMvpView> presenter;

    @BindView(R.id.swipe_deck)
    public SwipeDeck mSwipeDeck;

    @BindView(R.id.crushes_linear_layout)
    public LinearLayout mCrushesLinearLayout;

    /**
     * Starts on an empty list and is later given each loaded list through updateConnections.
     */
    public ProfileStackCardAdapter cardAdapter;
    /**
     * Null until the first load is bound; the swipe handlers, loadNextPageIfNeeded and
     * removeCardFromDeck all dereference it, so they rely on a response having arrived first.
     */
    public ConnectionsResponse connectionsResponse = null;
    /**
     * Set only when loadNextPageIfNeeded requests another page, and dismissed in
     * bindNextPageResponse.
     */
    public MaterialDialog progressDialog;

    public static CrushesFragment newInstance() {
        Bundle args = new Bundle();
        CrushesFragment fragment = new CrushesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks the deck's child view count, so the result depends on whether the swiped card's view
     * has left the deck yet: doCardSwipedLeft calls this before swiping and doCardSwipedRight
     * after. Example: one child and two pages in total shows a wait dialog and requests more; one
     * child and one page shows the empty-state layout.
     */
    public final void loadNextPageIfNeeded() {
        //Call new page, if only one card available and we have next pages available
        if (mSwipeDeck.getChildCount() == 1 && connectionsResponse.getTotalPages() > 1) {
            progressDialog = new MaterialDialog.Builder(getActivity())
                    .content(R.string.please_wait)
                    .iconRes(R.drawable.ic_crushes_hearts)
                    .progress(true, 0)
                    .show();
            presenter.getCrushes(true);
        } else if (mSwipeDeck.getChildCount() == 1) {
            mCrushesLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void updateCrushesCount() {
        // Stores the remaining total as a long in the data manager, then broadcasts
        // refresh_notification_data so any registered receiver can refresh the count.
        presenter.getDataManager().setUserCrushesCount((long) connectionsResponse.getTotalItems());
        getContext().sendBroadcast(new Intent("refresh_notification_data"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUp(View view) {
        // First load, so the presenter replies through bindCrushesResponse rather than
        // bindNextPageResponse.
        presenter.getCrushes(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crushes, container, false);
        ActivityComponent component = getActivityComponent();
        // Without a component nothing is injected or bound, yet the lines below still use
        // mSwipeDeck and mCrushesLinearLayout, which ButterKnife sets only inside this branch.
        if (component != null) {
            component.inject(this);
            presenter.onAttach(this);
            ButterKnife.bind(this, view);
        }

        ArrayList<ConnectionsResponse.Connection> connections = new ArrayList<ConnectionsResponse.Connection>();
        cardAdapter = new ProfileStackCardAdapter(getContext(), this, connections);
        mSwipeDeck.setAdapter(cardAdapter);
        // The empty-state layout starts hidden; it is shown when a load returns no connections or
        // the last card is reached.
        mCrushesLinearLayout.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void bindConnectionStatusResponse(ConnectionStatusResponse connectionStatusResponse) {
        ((MainActivity) getBaseActivity()).restoreBottomNavigation();
        //Redirect to Messages UI
        if (connectionStatusResponse.getChatId() != null) {
            Intent intent = new Intent(getActivity(), MessagesActivity.class);
            intent.putExtra("chatId", connectionStatusResponse.getChatId());
            // The chat request is started through the activity, so the result reaches the
            // activity's onActivityResult rather than this fragment's.
            getActivity().startActivityForResult(intent, AppConstants.CHAT_RESULT_CODE);
        }
        // The balance in the reply is saved whether or not a chat was opened, so the next right
        // swipe checks against the new amount.
        presenter.getDataManager().setWalletBalance(connectionStatusResponse.getWalletBalance());
    }

    @Override
    public void bindCrushesResponse(ConnectionsResponse connectionsResponse) {
        // Replaces the kept response, so later swipes and removeCardFromDeck work on this list.
        this.connectionsResponse = connectionsResponse;
        // The count is pushed even when the list is empty, so a total of zero also reaches the
        // data manager.
        updateCrushesCount();
        if (this.connectionsResponse.getConnections().size() != 0) {
            cardAdapter.updateConnections(this.connectionsResponse.getConnections());
            mSwipeDeck.setEnabled(false);
            // The deck is sized from the list, e.g. 5 connections give 5 cards.
            mSwipeDeck.setNumberOfCards(this.connectionsResponse.getConnections().size());
            cardAdapter.notifyDataSetChanged();
        } else {
            mCrushesLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindNextPageResponse(ConnectionsResponse connectionsResponse) {
        // The new page replaces the old response instead of being appended, so the deck and the
        // counts now follow only this page's list and total.
        this.connectionsResponse = connectionsResponse;
        if (connectionsResponse.getConnections().size() != 0) {
            cardAdapter.updateConnections(this.connectionsResponse.getConnections());
            mSwipeDeck.setNumberOfCards(this.connectionsResponse.getConnections().size());
            cardAdapter.notifyDataSetChanged();
            updateCrushesCount();
            sleep(1000);
        } else {
            mCrushesLinearLayout.setVisibility(View.VISIBLE);
        }
        // Closes the wait dialog opened by loadNextPageIfNeeded, whether or not the page brought
        // cards.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void doCardSwipedLeft() {
        // Sends PASS for the top card, which leaves the list as it flies out, so a next swipe
        // acts on the next card.
        if (this.connectionsResponse.getConnections().size() > 0) {
            presenter.updateCrushesStatus(new ConnectionStatusRequest(
                    this.connectionsResponse.getConnections().get(0).getId(),
                    ConnectionStatus.PASS.name()));
            // Runs before the swipe, while the top card's view is still counted in the deck.
            loadNextPageIfNeeded();
            // 500 is passed to the deck's swipe call unchanged; removeCardFromDeck then drops the
            // connection at index 0 and lowers the total by one.
            mSwipeDeck.swipeTopCardLeft(500);
            removeCardFromDeck();
        }
    }

    @Override
    public void doCardSwipedRight() {
        // An empty list makes the swipe do nothing.
        if (this.connectionsResponse.getConnections().size() > 0) {
            final ConnectionsResponse.Connection connection = this.connectionsResponse.getConnections().get(0);
            // Only a profile whose status is LIKE opens the dialog; with any other status the
            // right swipe sends nothing and removes no card.
            if (TextUtils.equals(connection.getProfileStatus(), ConnectionStatus.LIKE.name())) {
                // Read once when the dialog opens and captured, so a change while it is showing
                // alters neither the button text nor the branch taken on confirm.
                final Long balance = presenter.getDataManager().getWalletBalance();
                // A positive balance labels the button to continue; zero or less labels it to buy.
                String btnName = getString(balance > 0 ? R.string.dialog_continue_btn : R.string.dialog_buy_now_btn);
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.crushes_dialog_take_crush_title)
                        .content(getString(R.string.crushes_dialog_take_crush_text))
                        .negativeText(getString(R.string.dialog_no_btn))
                        .positiveText(btnName)
                        .canceledOnTouchOutside(false)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (which == DialogAction.POSITIVE) {
                                    // With credit, LIKE is sent for the connection captured when
                                    // the dialog opened, the deck swipes right with 0, and the
                                    // card leaves the list before loadNextPageIfNeeded checks the
                                    // deck.
                                    if (balance > 0) {
                                        presenter.updateCrushesStatus(
                                                new ConnectionStatusRequest(connection.getId(), ConnectionStatus.LIKE.name()));
                                        mSwipeDeck.swipeTopCardRight(0);
                                        removeCardFromDeck();
                                        loadNextPageIfNeeded();
                                    } else {
                                        // Without credit nothing is sent and the card stays at
                                        // index 0, so the next right swipe opens the same dialog.
                                        Intent intent = new Intent(getActivity(), ShopActivity.class);
                                        // Asks the shop to close after a purchase, and the buy
                                        // code lets the activity recognise the return.
                                        intent.putExtra("closeActivityAfterBuy", true);
                                        getActivity().startActivityForResult(intent, AppConstants.BUY_RESULT_CODE);
                                    }
                                }
                            }
                        }).show();
            }
        }
    }

    /**
     * Keeps the list, the adapter and the total in step for the top card. Example: a total of 7
     * becomes 6, and 6 is sent on through updateCrushesCount. remove(0) throws on an empty list,
     * so both swipe paths check the size first.
     */
    public void removeCardFromDeck() {
        connectionsResponse.getConnections().remove(0);
        cardAdapter.onItemDismiss();
        connectionsResponse.setTotalItems(connectionsResponse.getTotalItems() - 1);
        updateCrushesCount();
    }

    @Override
    public void onDestroy() {
        // A newer fragment in its place may already have taken over the activity's presenter.
        if (presenter.getMvpView() == this) {
            presenter.onDetach();
        }
        super.onDestroy();
    }
}
