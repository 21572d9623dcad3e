package albcupid.ui.chats.list.listener;

import android.content.Intent;

import com.obmeno.albcupid.ui.chats.ChatsFragment;
import com.obmeno.albcupid.ui.chats.custom.Chat;
import com.obmeno.albcupid.ui.chats.messages.MessagesActivity;
import com.obmeno.albcupid.utils.AppConstants;
import com.stfalcon.chatkit.dialogs.DialogsListAdapter;

public class ChatsDialogClickListener implements DialogsListAdapter.OnDialogClickListener<Chat> {

    public final ChatsFragment fragment;

    public ChatsDialogClickListener(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(Chat chat) {
        // Opens the chat the way the matches and crushes screens do: "chatId" extra, the chat
        // request code, through the activity.
        Intent intent = new Intent(fragment.getActivity(), MessagesActivity.class);
        intent.putExtra("chatId", chat.getId());
        fragment.getActivity().startActivityForResult(intent, AppConstants.CHAT_RESULT_CODE);
    }
}
