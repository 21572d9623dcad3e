/*
 * View holder for sent text messages: it sets the time label in the device's time format and puts
 * a receipt icon to the label's right.
 */
package com.obmeno.albcupid.ui.chats.messages;

import android.view.View;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.ui.chats.custom.Message;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.text.DateFormat;

public class CustomOutcomingMessageViewHolder
        extends MessagesListAdapter.OutcomingMessageViewHolder<Message> {

    public CustomOutcomingMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Message message) {
        super.onBind(message);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(itemView.getContext());

        time.setText(timeFormat.format(message.getCreatedAt()));

        // The double-check icon needs both seen and hasSubscription; a seen message without a
        // subscription still shows the single check.
        if (message.getSeen() && message.getHasSubscription()) {
            time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_messages_done_all, 0);
        }
        else {
            time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_messages_done, 0);
        }

        // Leaves a 10-pixel gap between the time text and the icon.
        time.setCompoundDrawablePadding(10);

    }
}
