/*
 * Stand-in for the ChatKit library (com.stfalcon.chatkit): which holder class and item layout
 * MessagesListAdapter uses for incoming and for outgoing text messages. The holder classes are
 * created by reflection through their public (View) constructor. Both configs must be set.
 */
package com.stfalcon.chatkit.messages;

public class MessageHolders {

    Class<? extends MessagesListAdapter.BaseMessageViewHolder<?>> incomingHolder;
    int incomingLayout;
    Class<? extends MessagesListAdapter.BaseMessageViewHolder<?>> outcomingHolder;
    int outcomingLayout;

    public MessageHolders setIncomingTextConfig(
            Class<? extends MessagesListAdapter.IncomingMessageViewHolder<?>> holder, int layout) {
        this.incomingHolder = holder;
        this.incomingLayout = layout;
        return this;
    }

    public MessageHolders setOutcomingTextConfig(
            Class<? extends MessagesListAdapter.OutcomingMessageViewHolder<?>> holder, int layout) {
        this.outcomingHolder = holder;
        this.outcomingLayout = layout;
        return this;
    }
}
