/*
 * Screen for a single chat thread, built on ChatKit's MessagesList and MessageInput. onCreate
 * reads the chatId extra, attaches the presenter, binds the views and calls setUp, which asks the
 * presenter for page currentPage. The presenter answers through bindMessagesResponse: page 1
 * rebuilds the adapter, input listener and toolbar, and later pages are appended. currentPage and
 * totalPages are shared by onLoadMore, the refresh broadcast and the reopen response, and the last
 * two reset the count to page 1. Menu actions and the reopen button go through the presenter, and
 * a connection result closes the screen.
 */
package com.obmeno.albcupid.ui.chats.messages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.ConnectionStatusRequest;
import com.obmeno.albcupid.data.network.model.ConnectionStatusResponse;
import com.obmeno.albcupid.data.network.model.MessageRequest;
import com.obmeno.albcupid.data.network.model.MessagesResponse;
import com.obmeno.albcupid.data.network.model.WalletBalanceResponse;
import com.obmeno.albcupid.enums.ConnectionStatus;
import com.obmeno.albcupid.enums.InappropriateReason;
import com.obmeno.albcupid.injection.component.ActivityComponent;
import com.obmeno.albcupid.ui.base.BaseActivity;
import com.obmeno.albcupid.ui.chats.custom.Message;
import com.obmeno.albcupid.ui.profiles.ProfileFragment;
import com.obmeno.albcupid.ui.shop.ShopActivity;
import com.obmeno.albcupid.utils.AppConstants;
import com.squareup.picasso.Picasso;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class MessagesActivity extends BaseActivity implements MessagesMvpView, MessagesListAdapter.SelectionListener, MessagesListAdapter.OnLoadMoreListener, Toolbar.OnMenuItemClickListener, DateFormatter.Formatter {

    @Inject
    public MessagesMvpPresenter<MessagesMvpView> presenter;

    /**
     * Longest input, in characters, that the send listener accepts: 500 is sent, 501 is refused
     * with a snackbar.
     */
    public static final int MESSAGE_MAXIMUM_SIZE = 500;

    @BindView(R.id.messagesList)
    public MessagesList mMessagesList;
    @BindView(R.id.input)
    public MessageInput mMessageInput;
    @BindView(R.id.top_menu_toolbar)
    public Toolbar topMenuToolbar;
    @BindView(R.id.toolbar_name)
    public TextView mToolbarNameTextView;
    @BindView(R.id.toolbar_expires_on)
    public TextView mToolbarExpiresOnTextView;
    @BindView(R.id.profile_photo_image_view)
    public ImageView mToolbarProfilePhotoImageView;
    @BindView(R.id.btn_reopen)
    public Button mReopenButton;

    /**
     * Set from the first page's chat user; while true, the profile and report actions do nothing.
     */
    public boolean userDeleted = false;

    public String chatId;
    /**
     * Taken from each messages response; it is null until the first one arrives, and it goes into
     * the unmatch and report requests.
     */
    public String connectionId;
    public String userId;

    /**
     * Highest page requested so far; onLoadMore advances it when it sends the request, not when
     * the response arrives.
     */
    public int currentPage = 1;
    /**
     * Page count from the latest response; it is 1 until then, so onLoadMore asks for nothing
     * before the first load.
     */
    public int totalPages = 1;

    /**
     * Replaced by a new adapter on every page-1 response, which drops any messages shown before.
     */
    public MessagesListAdapter<Message> mAdapter;
    public ImageLoader mImageLoader;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_messages);
        // Injection must run before onAttach, because it is what sets the presenter field.
        getActivityComponent().inject(this);
        chatId = getIntent().getStringExtra("chatId");
        presenter.onAttach(this);
        // The views are bound only here, so the toolbar lines below depend on this call.
        setUnBinder(ButterKnife.bind(this));

        this.mImageLoader = new ImageLoader() {

            @Override
            public void loadImage(ImageView imageView, @Nullable String url, @Nullable Object payload) {
                Picasso.get().load(url).into(imageView);
            }

        };

        topMenuToolbar.setClickable(true);
        topMenuToolbar.inflateMenu(R.menu.chat_top_bar_menu);
        topMenuToolbar.setOnMenuItemClickListener(this);

        setUp();
    }


    @OnClick(R.id.nav_back_btn)
    public void onBackButtonClick(View v) {
        finish();
    }


    @OnClick(R.id.btn_reopen)
    public void onReopenButtonClick(View v) {

        // The balance is read once per click, and both the button label and the positive action
        // use this value: a balance of 0 shows the buy label and opens the shop.
        Long walletBalance = presenter.getDataManager().getWalletBalance();
        final String buttonText = walletBalance > 0 ? getString(R.string.dialog_continue_btn) : getString(R.string.dialog_buy_now_btn);

        new MaterialDialog.Builder(this)
                .title(R.string.chats_dialog_reopen_chat_title)
                .content(getString(R.string.chats_dialog_reopen_chat_text))
                .negativeText(getString(R.string.dialog_no_btn))
                .positiveText(buttonText)
                .onPositive((dialog, which) -> {
                    if (walletBalance > 0) {
                        presenter.getReopenChat(chatId);
                    }
                    else {
                        Intent intent = new Intent(MessagesActivity.this, ShopActivity.class);
                        // Passes the closeActivityAfterBuy flag and starts the shop for a result
                        // under BUY_RESULT_CODE.
                        intent.putExtra("closeActivityAfterBuy", true);
                        startActivityForResult(intent, AppConstants.BUY_RESULT_CODE);
                    }
                })
                .show();

    }


    @OnClick(R.id.profile_photo_image_view)
    public void onProfilePhotoImageClick(View v) {
        // The profile fragment is added over the whole content area, on top of this screen.
        if (!userDeleted) {
            ProfileFragment fragment = ProfileFragment.newInstance(userId);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment)
                    .commit();
        }
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.tab_unmatch:
                // Confirmation dialog: only the positive button sends the UNMATCH status for
                // connectionId, and a reply that reaches bindConnectionResponse closes the screen.
                new MaterialDialog.Builder(this)
                        .onPositive((dialog, which) -> presenter.updateConnectionStatus(new ConnectionStatusRequest(connectionId, ConnectionStatus.UNMATCH.name())))
                        .content(String.format(getString(R.string.connection_dialog_allow_unmatch_content), mToolbarNameTextView.getText()))
                        .positiveText(R.string.dialog_btn_yes)
                        .negativeText(R.string.dialog_btn_cancel)
                        .show();
                return true;

            case R.id.tab_view_profile:
                if (!userDeleted) {
                    ProfileFragment fragment = ProfileFragment.newInstance(userId);
                    getSupportFragmentManager().beginTransaction()
                            .add(android.R.id.content, fragment)
                            .commit();
                }
                return true;

            case R.id.tab_report:
                if (!userDeleted) {
                    List<String> inappropriateReasonList = InappropriateReason.getInappropriateReasonList();

                    new MaterialDialog.Builder(this)
                            .title(R.string.connection_dialog_report_title)
                            .items(inappropriateReasonList)
                            .content(R.string.connection_dialog_report_content)
                            .itemsCallbackSingleChoice(0, (dialog, itemView, which, text) -> {
                                presenter.updateConnectionStatus(new ConnectionStatusRequest(connectionId, ConnectionStatus.REPORT_INAPPROPRIATE.name(), InappropriateReason.findByLabel(text.toString()).name()));
                                dialog.dismiss();
                                return false;
                            })
                            .positiveText(R.string.dialog_btn_yes)
                            .negativeText(R.string.dialog_btn_cancel)
                            .show();
                }
                // Falls through to return false, unlike the other two handled items.
                break;
        }
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered only between onResume and onPause, so refresh broadcasts sent
        // while the screen is in the background are missed.
        registerReceiver(refreshReceiver, new IntentFilter("refresh_chat_data"));
    }


    @Override
    public void onPause() {
        super.onPause();
        // Must mirror the registration in onResume, because unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(refreshReceiver);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void setUp() {
        // Requests whatever page currentPage holds; callers set it to 1 first when they want a
        // full reload.
        presenter.getMessages(chatId, currentPage);
    }


    @Override
    public void onSelectionChanged(int count) {

        // Any non-empty selection is copied to the clipboard at once, using each message's plain
        // text.
        if (count > 0) {
            MessagesListAdapter.Formatter<Message> textFormatter = message -> message.getText();
            mAdapter.copySelectedMessagesText(this, textFormatter, true);
            showSnackBar(R.string.app_snack_bar_message_copied, Snackbar.LENGTH_SHORT);
        }

    }


    /**
     * Does a full reload on a refresh_chat_data broadcast: it goes back to page 1, whose response
     * rebuilds the adapter.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            currentPage = 1;
            setUp();

        }
    };


    @Override
    public void bindMessagesResponse(MessagesResponse messagesResponse, boolean hasSubscription, String currentUserId) {

        // Stored on every page so that onLoadMore stops at the latest count.
        totalPages = messagesResponse.getTotalPages();
        connectionId = messagesResponse.getChat().getConnectionId();

        if (messagesResponse.getPage() == 1) {

            // Registers the custom holders for incoming and outgoing text; currentUserId lets the
            // adapter tell the two apart by sender.
            MessageHolders holdersConfig = new MessageHolders();
            holdersConfig.setIncomingTextConfig(CustomIncomingMessageViewHolder.class, R.layout.item_incoming_text_message);
            holdersConfig.setOutcomingTextConfig(CustomOutcomingMessageViewHolder.class, R.layout.item_outcoming_text_message);
            mAdapter = new MessagesListAdapter<>(currentUserId, holdersConfig, null);
            // This activity supplies paging, copy-on-select and date-header formatting to the new
            // adapter.
            mAdapter.setLoadMoreListener(this);
            mAdapter.enableSelectionMode(this);
            mAdapter.setDateHeadersFormatter(this);
            mMessagesList.setAdapter(mAdapter);

            mMessageInput.setInputListener(input -> {

                // Returning true lets MessageInput clear the field; returning false keeps the
                // over-long text so it can be shortened.
                if (input.length() <= MESSAGE_MAXIMUM_SIZE) {
                    presenter.sendMessage(new MessageRequest(chatId, input.toString()));
                    return true;
                }

                showSnackBar(R.string.app_snack_bar_message_to_long, 1000);
                return false;

            });

            // An open chat shows the input, and an expired one shows the reopen button in its
            // place.
            if (!messagesResponse.getChat().getExpired()) {
                mMessageInput.setVisibility(View.VISIBLE);
                mReopenButton.setVisibility(View.GONE);
            }
            else {
                mMessageInput.setVisibility(View.GONE);
                mReopenButton.setVisibility(View.VISIBLE);
            }

            // Assignment inside the test: it stores the deleted flag and, when the flag is set,
            // disables the text field while the input stays visible.
            if (this.userDeleted = messagesResponse.getChat().getUser().getDeleted()) {
                mMessageInput.getInputEditText().setEnabled(false);
            }

            // The label reads Expired on or Expires on followed by the date as MM/dd/yyyy; it is
            // left unchanged when the chat has no expiry date.
            if (messagesResponse.getChat().getExpiresOn() != null) {
                String expiresTextWithDate = (messagesResponse.getChat().getExpired() ? "Expired" : "Expires")
                        + " on "
                        + new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(messagesResponse.getChat().getExpiresOn());

                mToolbarExpiresOnTextView.setText(expiresTextWithDate);
            }

            mToolbarNameTextView.setText(messagesResponse.getChat().getUser().getName());

            this.userId = messagesResponse.getChat().getUser().getId();

            Picasso
                    .get()
                    .load(messagesResponse.getChat().getUser().getAvatar())
                    .into(mToolbarProfilePhotoImageView);

            // The list is reversed and each entry is added to the start one at a time, so the
            // response's first message is added last and ends up at the adapter's start.
            Collections.reverse(messagesResponse.getMessages());

            for (MessagesResponse.Message messageResponse : messagesResponse.getMessages()) {
                Message converted = new Message(messageResponse);
                // Every loaded message carries the subscription flag, which decides the outgoing
                // read icon.
                converted.setHasSubscription(hasSubscription);
                mAdapter.addToStart(converted, true);
            }

        }
        else {

            // Later pages are reversed the same way but appended together at the adapter's end.
            Collections.reverse(messagesResponse.getMessages());

            ArrayList<Message> messagesToEnd = new ArrayList<>();

            for (MessagesResponse.Message messageResponse : messagesResponse.getMessages()) {
                Message converted = new Message(messageResponse);
                converted.setHasSubscription(hasSubscription);
                messagesToEnd.add(converted);
            }

            mAdapter.addToEnd(messagesToEnd, true);

        }

    }


    @Override
    public void bindReopenChatResponse(WalletBalanceResponse walletBalanceResponse) {
        // Saves the balance left after reopening, then reloads from page 1 so the expired state,
        // the input and the header are rebuilt.
        presenter.getDataManager().setWalletBalance(walletBalanceResponse.getWalletBalance());
        currentPage = 1;
        setUp();
    }


    @Override
    public void bindMessageResponse(MessagesResponse.Message messageResponse) {
        // Built without setHasSubscription, so a just-sent message shows the single check until
        // the next page-1 reload.
        mAdapter.addToStart(new Message(messageResponse), true);
    }


    @Override
    public void bindConnectionResponse(ConnectionStatusResponse connectionResponse) {
        // Any connection status result, unmatch or report, ends this screen.
        finish();
    }


    @Override
    public void onLoadMore(int page, int totalItemsCount) {

        // ChatKit's page argument is ignored in favour of the activity's own counter: with
        // currentPage 2 and totalPages 3, page 3 is requested and stored; on the next call 4
        // exceeds 3 and nothing happens.
        int next = currentPage + 1;

        if (next <= totalPages) {
            presenter.getMessages(chatId, next);
            currentPage = next;
        }

    }


    @Override
    public String format(Date date) {
        // Date-header text: today shows the time only, yesterday adds a prefix, this year shows
        // month, day and time, and older dates show MM/dd/yyyy; each branch returns an empty
        // string for a null date.
        if (DateFormatter.isToday(date)) {
            return date != null
                    ? new SimpleDateFormat("h:mm a", Locale.getDefault()).format(date)
                    : "";
        }
        else if (DateFormatter.isYesterday(date)) {
            return date != null
                    ? getString(R.string.date_header_yesterday) + ", " + new SimpleDateFormat("h:mm a", Locale.getDefault()).format(date)
                    : "";
        }
        else if (DateFormatter.isCurrentYear(date)) {
            return date != null
                    ? new SimpleDateFormat("MMM dd, h:mm a", Locale.getDefault()).format(date)
                    : "";
        }
        else {
            return date != null
                    ? new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(date)
                    : "";
        }
    }


    @Override
    public ActivityComponent getActivityComponent() {
        return super.getActivityComponent();
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }
}
