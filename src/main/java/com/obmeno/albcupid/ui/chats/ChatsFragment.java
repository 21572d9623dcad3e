/*
 * Shows the signed-in user's chats as a paged list that loads more as the user scrolls.
 * onCreateView injects the presenter, binds the views and builds the adapter. setUp then either
 * asks an admin for gender and status filters or goes straight to reloadChats, and both paths
 * request page 1. Each reply comes back through bindChatsData, and loadNextDataFromApi asks for
 * later pages while keeping mCurrentPage within mTotalPages. A "refresh_chat_data" broadcast
 * received while the fragment is resumed starts over from page 1, and every request uses the
 * shared filter strings.
 */
package com.obmeno.albcupid.ui.chats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.ChatsResponse;
import com.obmeno.albcupid.injection.component.ActivityComponent;
import com.obmeno.albcupid.ui.base.BaseFragment;
import com.obmeno.albcupid.ui.chats.custom.Chat;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.dialogs.DialogsList;
import com.stfalcon.chatkit.dialogs.DialogsListAdapter;
import com.stfalcon.chatkit.utils.DateFormatter;

import albcupid.ui.chats.list.listener.ChatsDialogClickListener;
import albcupid.ui.chats.list.listener.ChatsDialogLongClickListener;
import albcupid.ui.chats.list.listener.ChatsImageLoader;
import albcupid.ui.chats.list.listener.ChatsScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Also acts as the adapter's date formatter, so every chat row's timestamp goes through format.
 */
public class ChatsFragment extends BaseFragment implements ChatsMvpView, DateFormatter.Formatter {

    /**
     * Compared with the chat count in bindChatsData; zero chats shows the empty-state layout.
     */
    public static final int NO_VALUE;

    static {
        NO_VALUE = 0;
    }

    /**
     * One-based number of the last page requested; reloadChats sets it back to 1 and
     * loadNextDataFromApi raises it as soon as it sends a request, before the reply arrives.
     */
    public int mCurrentPage = 1;
    /**
     * Taken from each reply; loadNextDataFromApi never asks for a page above it, so before the
     * first reply no page past 1 can be requested.
     */
    public int mTotalPages = 1;
    /**
     * Set when a next page is requested and cleared when a reply is bound.
     */
    public boolean mIsLoading = false;
    /**
     * Passed as-is to every getChats call; empty until an admin picks a filter, and a later
     * selection without any gender keeps the previous value.
     */
    public String mGenderFilter = "";
    public String mStatusFilter = "";

    @BindView(R.id.chats_dialogs_list)
    public DialogsList mDialogsListView;
    @BindView(R.id.chats_linear_layout)
    public LinearLayout mLinearLayout;
    @BindView(R.id.chats_nested_scroll_view)
    public NestedScrollView mNestedScrollView;

    @Inject
    public ChatsMvpPresenter<ChatsMvpView> mPresenter;

    public DialogsListAdapter<Chat> mDialogsListAdapter;
    public ImageLoader mImageLoader;
    /**
     * reloadChats replaces it with a new empty list on every reload.
     */
    public List<ChatsResponse.Chat> chats;

    /**
     * The arguments bundle is empty; the fragment takes no arguments.
     */
    public static ChatsFragment newInstance() {
        Bundle args = new Bundle();
        ChatsFragment fragment = new ChatsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUp(View view) {
        // Non-admin users get no filter dialog and load with empty filter strings.
        if (mPresenter.getDataManager().isCurrentUserAdmin()) {
            // Listed in this order, so the preselected indices 1 and 2 are MALE and ACTIVE.
            final List<String> items = Arrays.asList("FEMALE", "MALE", "ACTIVE", "PENDING_REVIEW", "INACTIVE", "MARKED_FAKE", "TERMINATED");

            new MaterialDialog.Builder(getContext())
                    .title("Filter")
                    .items(items)
                    .itemsCallbackMultiChoice(new Integer[]{1, 2}, new MaterialDialog.ListCallbackMultiChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                            // text holds the labels of the checked items, so the checks below
                            // match by label.
                            List<CharSequence> items = Arrays.asList(text);

                            // Only one gender is kept: with both checked, MALE wins over FEMALE.
                            if (items.contains("MALE")) {
                                mGenderFilter = "MALE";
                            } else if (items.contains("FEMALE")) {
                                mGenderFilter = "FEMALE";
                            }

                            // One status is kept, taken in this order of priority; for example
                            // ACTIVE and TERMINATED checked together give ACTIVE.
                            if (items.contains("ACTIVE")) {
                                mStatusFilter = "ACTIVE";
                            } else if (items.contains("INACTIVE")) {
                                mStatusFilter = "INACTIVE";
                            } else if (items.contains("MARKED_FAKE")) {
                                mStatusFilter = "MARKED_FAKE";
                            } else if (items.contains("TERMINATED")) {
                                mStatusFilter = "TERMINATED";
                            } else if (items.contains("PENDING_REVIEW")) {
                                mStatusFilter = "PENDING_REVIEW";
                            }

                            // Each selection reloads from page 1 with the new filters.
                            reloadChats();
                            return true; // allow selection
                        }
                    })
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Only unchecks the items in the dialog; the filter fields keep their
                            // values until the next selection.
                            dialog.clearSelectedIndices();
                        }
                    })
                    .positiveText(R.string.dialog_btn_choose)
                    .neutralText(R.string.dialog_btn_clear)
                    .show();
        } else {
            reloadChats();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chats, container, false);

        // Injection, presenter attach and view binding all happen only when an activity component
        // is available; without it the view fields used below stay unbound.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            // Attaching before any request lets the presenter's callbacks reach bindChatsData.
            mPresenter.onAttach(this);
            ButterKnife.bind(this, view);
        }

        // Leaves scrolling to the outer NestedScrollView, whose position ChatsScrollListener
        // receives.
        ViewCompat.setNestedScrollingEnabled(mDialogsListView, false);
        mImageLoader = new ChatsImageLoader(this);
        // The adapter is built here but is set on the list only when the first page is bound.
        mDialogsListAdapter = new DialogsListAdapter<Chat>(R.layout.item_custom_chat, mImageLoader);
        mDialogsListAdapter.setDatesFormatter(this);
        mDialogsListAdapter.setOnDialogClickListener(new ChatsDialogClickListener(this));
        mDialogsListAdapter.setOnDialogLongClickListener(new ChatsDialogLongClickListener(this));

        mNestedScrollView.setOnScrollChangeListener(new ChatsScrollListener(this));

        return view;
    }

    /**
     * Any broadcast with the refresh action discards the loaded pages and reloads page 1 with the
     * current filters.
     */
    public BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadChats();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so refreshes sent while the fragment is
        // paused are not received.
        getContext().registerReceiver(mRefreshReceiver,
                new IntentFilter("refresh_chat_data")
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must pair with the registration in onResume; unregistering a receiver that is not
        // registered throws.
        getContext().unregisterReceiver(mRefreshReceiver);
    }

    /**
     * Empties the list and requests page 1. mCurrentPage goes back to 1, so bindChatsData treats
     * the reply as the first page and scrolling pages on from there.
     */
    public final void reloadChats() {
        mCurrentPage = 1;
        chats = new ArrayList<>();
        mDialogsListAdapter.clear();
        mPresenter.getChats(1, mGenderFilter, mStatusFilter);
    }

    @Override
    public void bindChatsData(ChatsResponse response) {
        // Stored first so that loadNextDataFromApi has the upper bound for later requests.
        mTotalPages = response.getTotalPages();
        // The empty-state layout shows exactly when the reply has no chats.
        mLinearLayout.setVisibility(response.getChats().size() == NO_VALUE ? View.VISIBLE : View.GONE);
        // The first page fills the adapter, attaches it to the list, stores the inbox unread count
        // and broadcasts "refresh_notification_data".
        if (mCurrentPage == 1) {
            for (ChatsResponse.Chat chat : response.getChats()) {
                mDialogsListAdapter.addItem(new Chat(chat));
            }
            mDialogsListView.setAdapter(mDialogsListAdapter);
            mPresenter.getDataManager().setUserInboxUnread(response.getInboxUnread());
            getContext().sendBroadcast(new Intent("refresh_notification_data"));
        }

        // For admins, a page number that is a multiple of 10 empties the list before that page is
        // added; for example page 10 leaves only page 10's chats on screen.
        if (mPresenter.getDataManager().isCurrentUserAdmin()) {
            if (mCurrentPage % 10 == 0) {
                mDialogsListAdapter.clear();
            }
        }

        // Later pages are appended after what the adapter already holds.
        if (mCurrentPage > 1) {
            for (ChatsResponse.Chat chat : response.getChats()) {
                mDialogsListAdapter.addItem(new Chat(chat));
            }
        }
        // Clears the loading flag and the indicator that getChats showed.
        mIsLoading = false;
        hideLoading();
    }

    /**
     * Picks the pattern by how old the date is: today gives only the time, yesterday gives the
     * localized yesterday label and the time, earlier this year gives month, day and time, and
     * older dates give month/day/year; each branch maps a null date to an empty string.
     */
    @Override
    public String format(Date date) {
        String formattedDate = "";
        if (DateFormatter.isToday(date)) {
            formattedDate = date != null ? new SimpleDateFormat("h:mm a",
                    Locale.getDefault()).format(date) : "";
        } else if (DateFormatter.isYesterday(date)) {
            formattedDate = date != null ? getString(R.string.date_header_yesterday)
                    + ", " + new SimpleDateFormat("h:mm a",
                    Locale.getDefault()).format(date) : "";
        } else if (DateFormatter.isCurrentYear(date)) {
            formattedDate = date != null ? new SimpleDateFormat("MMM dd, h:mm a",
                    Locale.getDefault()).format(date) : "";
        } else {
            formattedDate = date != null ? new SimpleDateFormat("MM/dd/yyyy",
                    Locale.getDefault()).format(date) : "";
        }
        return formattedDate;
    }

    /**
     * Requests a page only when it is beyond the last requested one and within mTotalPages; for
     * example with mCurrentPage 2 and mTotalPages 5, page 3 is sent, a repeat call for 3 is
     * ignored and page 6 is never sent.
     */
    public void loadNextDataFromApi(int page) {
        if (page > mCurrentPage && page <= mTotalPages) {
            mPresenter.getChats(page, mGenderFilter, mStatusFilter);
            // Moves on as soon as the request is sent, so a repeat call for the same page while
            // the reply is pending is ignored.
            mCurrentPage = page;
            mIsLoading = true;
        }
    }

    @Override
    public void onDestroy() {
        // A newer fragment in its place may already have taken over the activity's presenter.
        if (mPresenter.getMvpView() == this) {
            mPresenter.onDetach();
        }
        super.onDestroy();
    }
}
