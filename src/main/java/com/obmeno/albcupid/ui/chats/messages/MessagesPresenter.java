/*
 * Runs the chat screen's four server calls through the shared DataManager and hands each result to
 * the attached view. Every call takes the same path: the request is subscribed on the io
 * scheduler, observed on the Android main thread, and onNext forwards the result to one
 * MessagesMvpView method, but only while a view is still attached. Failures go to handleApiError
 * from BasePresenter. onSubscribe keeps no Disposable, so a call already started runs to its end
 * after the view leaves, and the attachment check is what keeps a late result away from it.
 */
package com.obmeno.albcupid.ui.chats.messages;

import com.androidnetworking.error.ANError;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.ConnectionStatusRequest;
import com.obmeno.albcupid.data.network.model.ConnectionStatusResponse;
import com.obmeno.albcupid.data.network.model.MessageRequest;
import com.obmeno.albcupid.data.network.model.MessagesResponse;
import com.obmeno.albcupid.data.network.model.WalletBalanceResponse;
import com.obmeno.albcupid.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MessagesPresenter<V extends MessagesMvpView> extends BasePresenter<V>
        implements MessagesMvpPresenter<V> {

    @Inject
    public MessagesPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getMessages(String chatId, int page) {
        // Fetches one page of the chat; page is passed on unchanged, so its numbering is whatever
        // the data manager's call expects.
        getDataManager().getMessagesApiCall(chatId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessagesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessagesResponse messagesResponse) {
                        // The reply can arrive after the screen has gone, so binding is skipped
                        // once the view has detached.
                        if (!isViewAttached()) return;
                        // The subscription flag and user id are read at delivery time, not when
                        // the request was sent.
                        getMvpView().bindMessagesResponse(messagesResponse,
                                getDataManager().hasUserSubscription(),
                                getDataManager().getCurrentUserId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError((ANError) e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getReopenChat(String chatId) {
        // Reopening a chat answers with a wallet balance, which the view receives as it came.
        getDataManager().doReopenChatApiCall(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WalletBalanceResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WalletBalanceResponse walletBalanceResponse) {
                        if (!isViewAttached()) return;
                        getMvpView().bindReopenChatResponse(walletBalanceResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError((ANError) e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void sendMessage(MessageRequest messageRequest) {
        // The server replies with the one stored message, which the view binds on its own instead
        // of reloading the page.
        getDataManager().doMessageApiCall(messageRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessagesResponse.Message>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessagesResponse.Message message) {
                        if (!isViewAttached()) return;
                        getMvpView().bindMessageResponse(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError((ANError) e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateConnectionStatus(ConnectionStatusRequest connectionStatusRequest) {
        // Only this call of the four shows a loader, and both onNext and onError hide it, so the
        // spinner clears whether the status update succeeds or fails.
        getMvpView().showLoading();
        getDataManager().doConnectionsStatusApiCall(connectionStatusRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConnectionStatusResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ConnectionStatusResponse connectionStatusResponse) {
                        // The loader is hidden before the response is bound.
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        getMvpView().bindConnectionResponse(connectionStatusResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Once the view has detached, the error is dropped here together with the
                        // loader it would have hidden.
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        handleApiError((ANError) e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
