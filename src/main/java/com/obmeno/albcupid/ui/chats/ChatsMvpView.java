/*
 * View contract through which a fetched page of chats reaches the screen.
 */
package com.obmeno.albcupid.ui.chats;

import com.obmeno.albcupid.data.network.model.ChatsResponse;
import com.obmeno.albcupid.ui.base.MvpView;

public interface ChatsMvpView extends MvpView {
    void bindChatsData(ChatsResponse chatsResponse);
}
