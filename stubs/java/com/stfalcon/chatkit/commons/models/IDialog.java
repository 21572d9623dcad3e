/*
 * Stand-in for the ChatKit library (com.stfalcon.chatkit): the dialog (conversation) model that
 * DialogsListAdapter shows.
 */
package com.stfalcon.chatkit.commons.models;

import java.util.List;

public interface IDialog {

    String getId();

    String getDialogPhoto();

    String getDialogName();

    List<? extends IUser> getUsers();

    IMessage getLastMessage();

    void setLastMessage(IMessage message);

    int getUnreadCount();
}
