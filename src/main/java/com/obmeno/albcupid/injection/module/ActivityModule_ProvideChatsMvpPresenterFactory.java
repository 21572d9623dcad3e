/*
 * Supplies a chats presenter typed as its presenter interface. get draws a concrete ChatsPresenter
 * from the injected provider and passes it with the module to the proxy. The proxy only checks
 * that the module is non-null and returns the presenter unchanged, and checkNotNull then rejects a
 * null presenter.
 */
package com.obmeno.albcupid.injection.module;

import com.obmeno.albcupid.ui.chats.ChatsMvpPresenter;
import com.obmeno.albcupid.ui.chats.ChatsMvpView;
import com.obmeno.albcupid.ui.chats.ChatsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ProvideChatsMvpPresenterFactory
        implements Factory<ChatsMvpPresenter<ChatsMvpView>> {

    public final ActivityModule module;
    /**
     * Consulted on every get rather than at construction; whether presenters are shared depends on
     * this provider, since the factory stores none.
     */
    public final Provider<ChatsPresenter<ChatsMvpView>> presenterProvider;

    public ActivityModule_ProvideChatsMvpPresenterFactory(
            ActivityModule module, Provider<ChatsPresenter<ChatsMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ChatsMvpPresenter<ChatsMvpView> get() {
        return Preconditions.checkNotNull(
                ActivityModule_ProvideChatsMvpPresenterFactory.proxyProvideChatsMvpPresenter(
                        module, presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChatsMvpPresenter<ChatsMvpView>> create(
            ActivityModule module, Provider<ChatsPresenter<ChatsMvpView>> presenterProvider) {
        return new ActivityModule_ProvideChatsMvpPresenterFactory(module, presenterProvider);
    }

    public static ChatsMvpPresenter<ChatsMvpView> proxyProvideChatsMvpPresenter(
            ActivityModule instance, ChatsPresenter<ChatsMvpView> presenter) {
        // A null module throws NullPointerException here, although the module is otherwise unused.
        Objects.requireNonNull(instance);
        return presenter;
    }
}
