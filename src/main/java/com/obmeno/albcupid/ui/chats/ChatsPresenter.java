/*
 * Fetches a page of chats for the attached view. getChats shows the loading indicator, runs the
 * data manager's API call on an IO thread and delivers the outcome on the main thread. A reply
 * goes to bindChatsData and an ANError goes to handleApiError. Both callbacks do nothing once the
 * view has detached, so a late reply cannot reach a destroyed screen.
 */
package com.obmeno.albcupid.ui.chats;

import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.ChatsResponse;
import com.obmeno.albcupid.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ChatsPresenter<V extends ChatsMvpView> extends BasePresenter<V> implements ChatsMvpPresenter<V> {

    @Inject
    public ChatsPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getChats(int page, String gender, String status) {
        // Runs on the caller's thread before subscribing; the view hides the indicator when it
        // binds the data.
        getMvpView().showLoading();

        getDataManager().getChatsApiCall(page, gender, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ChatsResponse>() {
                    @Override
                    public void onNext(ChatsResponse chatsResponse) {
                        if (!isViewAttached()) return;

                        // A null response is dropped without binding.
                        if (chatsResponse != null) {
                            getMvpView().bindChatsData(chatsResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) return;

                        // Errors of any other type get no handling here.
                        if (e instanceof ANError) {
                            handleApiError((ANError) e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
