package albcupid.ui.chats.list.listener;

import com.obmeno.albcupid.ui.chats.ChatsFragment;
import com.obmeno.albcupid.ui.chats.custom.Chat;
import com.obmeno.albcupid.ui.profiles.ProfileFragment;
import com.stfalcon.chatkit.dialogs.DialogsListAdapter;

public class ChatsDialogLongClickListener implements DialogsListAdapter.OnDialogLongClickListener<Chat> {

    public final ChatsFragment fragment;

    public ChatsDialogLongClickListener(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogLongClick(Chat chat) {
        // Shows the other participant's profile on top of the screen, as the chat screen's
        // "view profile" does; the profile's back button removes it again.
        ProfileFragment profileFragment = ProfileFragment.newInstance(chat.getUsers().get(0).getId());
        fragment.getActivity().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, profileFragment)
                .commit();
    }
}
