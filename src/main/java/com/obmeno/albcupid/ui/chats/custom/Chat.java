/*
 * Turns one chat entry from the network response into the ChatKit dialog model that a dialog list
 * shows. The constructor takes the title and photo from the chat's other user and makes that user
 * the only member of the users list. It wraps the last message in Message, first replacing its
 * text with CHAT_EXPIRED_MESSAGE when the chat is expired. The list can later update the preview
 * through setLastMessage and setUnreadCount.
 */
package com.obmeno.albcupid.ui.chats.custom;

import com.obmeno.albcupid.data.network.model.ChatsResponse;
import com.stfalcon.chatkit.commons.models.IDialog;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.ArrayList;
import java.util.Arrays;

public class Chat implements IDialog {

    /**
     * Preview text shown instead of an expired chat's real last message.
     */
    public final static String CHAT_EXPIRED_MESSAGE = "\uD83D\uDCAC Expired! Would you like to reopen \uD83D\uDE0D";

    public String chatId;
    public String dialogPhoto;
    public String dialogName;

    public IMessage lastMessage;

    public int unreadCount;

    public ArrayList<User> users;


    public Chat(ChatsResponse.Chat chatResponse) {

        final User user = new User(chatResponse.getUser().getId(), chatResponse.getUser().getName(), chatResponse.getUser().getAvatar());

        this.chatId = chatResponse.getId();
        this.dialogPhoto = chatResponse.getUser().getAvatar();
        this.dialogName = chatResponse.getUser().getName();
        this.users = new ArrayList<>(Arrays.asList(user));

        // The text is set on the response's own message object before it is wrapped.
        if (chatResponse.getExpired() && chatResponse.getLastMessage() != null) {
            chatResponse.getLastMessage().setText(CHAT_EXPIRED_MESSAGE);
        }

        // With no last message the null-tolerant Message constructor still runs, so lastMessage
        // becomes a Message whose fields are all null rather than null itself.
        this.lastMessage = new Message(chatResponse.getLastMessage());
        this.unreadCount = chatResponse.getUnreadCount();

    }


    @Override
    public String getDialogName() {
        return dialogName;
    }


    @Override
    public String getDialogPhoto() {
        return dialogPhoto;
    }


    @Override
    public String getId() {
        return chatId;
    }


    @Override
    public IMessage getLastMessage() {
        return this.lastMessage;
    }


    @Override
    public int getUnreadCount() {
        return this.unreadCount;
    }


    @Override
    public ArrayList<User> getUsers() {
        return users;
    }

    @Override
    public void setLastMessage(IMessage message) {
        this.lastMessage = message;
    }


    public void setUnreadCount(int unread) {
        this.unreadCount = unread;
    }

}
