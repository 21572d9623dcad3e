/*
 * View holder for received text messages: after the ChatKit base binding it rewrites the time
 * label in the device's time format and marks system messages.
 */
package com.obmeno.albcupid.ui.chats.messages;

import android.view.View;

import com.obmeno.albcupid.ui.chats.custom.Message;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.text.DateFormat;

public class CustomIncomingMessageViewHolder
        extends MessagesListAdapter.IncomingMessageViewHolder<Message> {

    public CustomIncomingMessageViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void onBind(Message message) {
        super.onBind(message);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(itemView.getContext());

        // System messages get the selected bubble state and a visibility prefix; getSystem is
        // unboxed here, so it must not return null.
        if(message.getSystem()){
            bubble.setSelected(true);
            time.setText("Only visible to you. " + timeFormat.format(message.getCreatedAt()));
        }
        else{
            time.setText(timeFormat.format(message.getCreatedAt()));
        }
    }
}
