/*
 * Formats a chat message for the message list by returning its text unchanged; the activity passed
 * to the constructor is not kept.
 */
package app.chat.formatting;

import com.obmeno.albcupid.ui.chats.custom.Message;
import com.obmeno.albcupid.ui.chats.messages.MessagesActivity;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

public class MessageTextFormatter implements MessagesListAdapter.Formatter<Message> {

    public MessageTextFormatter(MessagesActivity messagesActivity) {
    }

    @Override
    public String format(Message message) {
        return message.getText();
    }
}
