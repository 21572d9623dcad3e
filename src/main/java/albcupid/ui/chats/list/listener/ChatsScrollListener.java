package albcupid.ui.chats.list.listener;

import androidx.core.widget.NestedScrollView;

import com.obmeno.albcupid.ui.chats.ChatsFragment;

public class ChatsScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final ChatsFragment fragment;

    public ChatsScrollListener(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // At the bottom of the list, and with no page on its way, the next page is asked for.
        // loadNextDataFromApi ignores pages past the last one.
        boolean atBottom = scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
        if (scrollY > oldScrollY && atBottom && !fragment.mIsLoading) {
            fragment.loadNextDataFromApi(fragment.mCurrentPage + 1);
        }
    }
}
