/*
 * Shows the user's matches as a swipeable card deck and sends each swipe to the server as a pass
 * or a like. On every resume the fragment asks the injected presenter for matches. The reply comes
 * back through bindMatchesResponse, or through bindNextPageResponse when a further page was asked
 * for, and either one replaces the stored ConnectionsResponse. A swipe posts a status request for
 * the connection at index 0, which the code treats as the top card. The reply reaches
 * bindConnectionStatusResponse, which may show a match dialog and then removes that card and
 * checks whether more should be loaded.
 */
package com.obmeno.albcupid.ui.matches;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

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
import com.obmeno.albcupid.ui.crushes.ProfileStackCardAdapter;
import com.obmeno.albcupid.ui.custom.swipedeck.SwipeDeck;
import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.utils.AppConstants;

import java.util.ArrayList;

import javax.inject.Inject;

public class MatchesFragment extends BaseFragment implements MatchesMvpView {

    @Inject
    public MatchesMvpPresenter<MatchesMvpView> presenter;

    @BindView(R.id.swipe_deck)
    public SwipeDeck mSwipeDeck;

    @BindView(R.id.matches_linear_layout)
    public LinearLayout mMatchesLinearLayout;

    public ProfileStackCardAdapter adapter;

    /**
     * Stays null until the presenter's first reply is bound. The swipe, removal and count methods
     * read it directly, so they expect a response to have arrived first.
     */
    public ConnectionsResponse matchesResponse = null;

    /**
     * Created by checkDeckAndLoadMore while a further page loads, and dismissed by
     * bindNextPageResponse.
     */
    public MaterialDialog loadingDialog;

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static MatchesFragment newInstance() {
        MatchesFragment fragment = new MatchesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches, container, false);

        // Injection, presenter attach and view binding all depend on the activity component. The
        // presenter must be injected before onAttach is called on it.
        ActivityComponent component = getActivityComponent();

        if (component != null) {
            component.inject(this);
            presenter.onAttach(this);
            ButterKnife.bind(this, view);
        }

        // The deck starts with an empty list. The adapter is filled later through
        // updateConnections, and the empty-state layout stays hidden until a reply says there is
        // nothing to show.
        ArrayList<ConnectionsResponse.Connection> connectionList = new ArrayList<>();

        adapter = new ProfileStackCardAdapter(getContext(), this, connectionList);
        mSwipeDeck.setAdapter(adapter);
        mMatchesLinearLayout.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void setUp(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes; passing false routes the reply to
        // bindMatchesResponse.
        presenter.getMatches(false);
    }

    @Override
    public void bindMatchesResponse(ConnectionsResponse matchesResponse) {

        // The count is stored and broadcast before the emptiness check, so a reply with no
        // connections still updates the total.
        this.matchesResponse = matchesResponse;
        updateMatchesCount();

        if (this.matchesResponse.getConnections().size() != 0) {
            adapter.updateConnections(this.matchesResponse.getConnections());
            mSwipeDeck.setEnabled(false);
            // The deck gets one card per connection, so a reply with 5 connections sets 5 cards.
            mSwipeDeck.setNumberOfCards(this.matchesResponse.getConnections().size());
            mMatchesLinearLayout.setVisibility(View.GONE);

            adapter.notifyDataSetChanged();
        } else {
            mMatchesLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindNextPageResponse(ConnectionsResponse matchesResponse) {
        // Unlike the first-page path, this keeps the deck's enabled state and updates the count
        // only when the page has connections.
        this.matchesResponse = matchesResponse;

        if (this.matchesResponse.getConnections().size() != 0) {
            adapter.updateConnections(this.matchesResponse.getConnections());
            mSwipeDeck.setNumberOfCards(this.matchesResponse.getConnections().size());

            adapter.notifyDataSetChanged();
            updateMatchesCount();
            sleep(1000);
        } else {
            mMatchesLinearLayout.setVisibility(View.VISIBLE);
        }

        // The dialog is dismissed whether or not the page was empty. The null check covers a
        // next-page reply when no dialog was ever shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Removes the top connection and lowers the total by one, for example from 12 to 11, and then
     * stores and broadcasts the new count. The list must not be empty, or remove(0) throws.
     */
    public void removeCardFromDeck() {
        matchesResponse.getConnections().remove(0);
        adapter.onItemDismiss();
        matchesResponse.setTotalItems(matchesResponse.getTotalItems() - 1);

        updateMatchesCount();
    }

    @Override
    public void doCardSwipedLeft() {
        // The animation starts at once, but the connection is only removed from the list later,
        // when the server's reply reaches bindConnectionStatusResponse.
        if (matchesResponse.getConnections().size() > 0) {
            mSwipeDeck.swipeTopCardLeft(500);

            // Make the API call to pass the swipe
            presenter.updateMatchStatus(new ConnectionStatusRequest(
                    matchesResponse.getConnections().get(0).getId(), ConnectionStatus.PASS.name()
            ));
        }
    }

    @Override
    public void doCardSwipedRight() {
        if (matchesResponse.getConnections().size() > 0) {
            ConnectionsResponse.Connection connection = matchesResponse.getConnections().get(0);

            // Make the API call to like the swipe
            presenter.updateMatchStatus(new ConnectionStatusRequest(
                    connection.getId(), ConnectionStatus.LIKE.name()
            ));

            // If the profile status is already LIKE, the card is left in place. When the reply
            // then carries a chat id, the match dialog's buttons swipe it away.
            if (!TextUtils.equals(connection.getProfileStatus(), ConnectionStatus.LIKE.name())) {
                mSwipeDeck.swipeTopCardRight(500);
            }
        }
    }

    @Override
    public void bindConnectionStatusResponse(ConnectionStatusResponse response) {

        // The cast requires the fragment to be hosted by MainActivity; bottom navigation is
        // restored on every status reply.
        MainActivity mainActivity = (MainActivity) getBaseActivity();
        mainActivity.restoreBottomNavigation();

        // A non-null chat id marks a match. Index 0 is still the swiped connection, because
        // removal waits until a dialog button is chosen.
        if (response.getChatId() != null) {
            // It was a match show a match dialog

            ConnectionsResponse.Connection connection = matchesResponse.getConnections().get(0);

            // Touching outside does not close the dialog, so the card is removed through one of
            // its two buttons.
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.connection_dialog_is_a_match_title)
                    .content(String.format(getString(R.string.connection_dialog_is_a_match_text), connection.getProfile().getFirstName()))
                    .negativeText(getString(R.string.connection_dialog_cancel_btn))
                    .positiveText(getString(R.string.connection_dialog_go_to_chat_btn))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mSwipeDeck.swipeTopCardRight(500);
                            removeCardFromDeck();
                            checkDeckAndLoadMore();
                        }
                    }).canceledOnTouchOutside(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // A duration of 0 removes the card without the 500 ms animation used
                            // by the cancel button, because the chat screen opens straight after.
                            mSwipeDeck.swipeTopCardRight(0);
                            removeCardFromDeck();
                            checkDeckAndLoadMore();

                            Intent intent = new Intent(getActivity(), MessagesActivity.class);
                            // MessagesActivity receives the chat id under the "chatId" key.
                            intent.putExtra("chatId", response.getChatId());
                            // Started from the activity with the chat request code, so the result is
                            // delivered to the activity rather than this fragment.
                            getActivity().startActivityForResult(intent, AppConstants.CHAT_RESULT_CODE);
                        }
                    }).show();

        } else {
            // A pass, or a like that did not make a match, removes the card as soon as the reply
            // arrives.
            removeCardFromDeck();
            checkDeckAndLoadMore();
        }
    }

    public final void checkDeckAndLoadMore() {
        // Whether more pages exist is judged by getTotalPages of the last stored response. Passing
        // true sends the reply to bindNextPageResponse, which dismisses this dialog.
        if (mSwipeDeck.getChildCount() == 1) {
            // The last card has been removed, check if there are more
            if (matchesResponse.getTotalPages() > 1) {
                // Since there are more show loading dialog
                loadingDialog = new MaterialDialog.Builder(getActivity())
                        .content(R.string.please_wait)
                        .iconRes(R.drawable.ic_crushes_hearts)
                        .progress(true, 0)
                        .show();

                // Load the next page
                presenter.getMatches(true);
            } else {
                // With a single page nothing more is fetched, and the empty-state layout takes the
                // deck's place.
                mMatchesLinearLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void updateMatchesCount() {
        // The total is stored as a long via intValue. The "refresh_notification_data" broadcast
        // lets receivers of that action reload their counts.
        presenter.getDataManager().setUserMatchesCount((long) matchesResponse.getTotalItems().intValue());
        getContext().sendBroadcast(new Intent("refresh_notification_data"));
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
