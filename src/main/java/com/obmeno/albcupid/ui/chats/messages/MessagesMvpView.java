/*
 * Callbacks through which the chat screen's presenter hands over one parsed server response each,
 * on the Android main thread.
 */
package com.obmeno.albcupid.ui.chats.messages;

import com.obmeno.albcupid.data.network.model.ConnectionStatusResponse;
import com.obmeno.albcupid.data.network.model.MessagesResponse;
import com.obmeno.albcupid.data.network.model.WalletBalanceResponse;
import com.obmeno.albcupid.ui.base.MvpView;

public interface MessagesMvpView extends MvpView {
    /**
     * Besides the page of messages, receives two values read from the data manager when the reply
     * arrives: whether the user has a subscription and the current user's id.
     */
    void bindMessagesResponse(MessagesResponse messagesResponse, boolean hasBasicSubscription, String currentUserId);

    void bindMessageResponse(MessagesResponse.Message messageResponse);

    void bindConnectionResponse(ConnectionStatusResponse connectionStatusResponse);

    void bindReopenChatResponse(WalletBalanceResponse walletBalanceResponse);
}
