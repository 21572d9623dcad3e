/*
 * Declares the chat screen's presenter contract, scoped per activity. It covers loading a page of
 * a chat's messages, reopening a chat, sending a message and changing a connection status, and
 * MessagesPresenter answers each through MessagesMvpView callbacks.
 */
package com.obmeno.albcupid.ui.chats.messages;

import com.obmeno.albcupid.data.network.model.ConnectionStatusRequest;
import com.obmeno.albcupid.data.network.model.MessageRequest;
import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.ui.base.MvpPresenter;

@PerActivity
public interface MessagesMvpPresenter<V extends MessagesMvpView> extends MvpPresenter<V> {

    void getMessages(String chatId, int page);

    void getReopenChat(String chatId);

    void sendMessage(MessageRequest messageRequest);

    void updateConnectionStatus(ConnectionStatusRequest connectionStatusRequest);

}
