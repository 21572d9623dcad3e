package albcupid.ui.chats.list.listener;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obmeno.albcupid.ui.chats.ChatsFragment;
import com.stfalcon.chatkit.commons.ImageLoader;

public class ChatsImageLoader implements ImageLoader {

    public final ChatsFragment fragment;

    public ChatsImageLoader(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadImage(ImageView imageView, String url, Object payload) {
        // Tied to the fragment, so loads still running stop with it. The payload is not used.
        Glide.with(fragment).load(url).into(imageView);
    }
}
