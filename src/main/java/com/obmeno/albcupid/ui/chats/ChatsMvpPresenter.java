/*
 * Presenter contract for the chats screen: fetch one page of chats filtered by gender and status.
 */
package com.obmeno.albcupid.ui.chats;

import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.ui.base.MvpPresenter;

@PerActivity
public interface ChatsMvpPresenter<V extends ChatsMvpView> extends MvpPresenter<V> {
    /**
     * page is one-based; a non-admin sends empty gender and status strings.
     */
    void getChats(int page, String gender, String status);
}
