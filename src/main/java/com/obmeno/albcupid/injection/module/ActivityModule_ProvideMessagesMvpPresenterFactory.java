/*
 * Provides a messages presenter, typed as its interface, for the chat message screen's code. get
 * requests a MessagesPresenter from the provider held since construction, passes it with the
 * module through the proxy, and rejects a null result with the message shown. No presenter is
 * stored here, so reuse across calls is decided by the provider.
 */
package com.obmeno.albcupid.injection.module;

import com.obmeno.albcupid.ui.chats.messages.MessagesMvpPresenter;
import com.obmeno.albcupid.ui.chats.messages.MessagesMvpView;
import com.obmeno.albcupid.ui.chats.messages.MessagesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ProvideMessagesMvpPresenterFactory
        implements Factory<MessagesMvpPresenter<MessagesMvpView>> {
    public final ActivityModule module;

    public final Provider<MessagesPresenter<MessagesMvpView>> presenterProvider;

    public ActivityModule_ProvideMessagesMvpPresenterFactory(
            ActivityModule module, Provider<MessagesPresenter<MessagesMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MessagesMvpPresenter<MessagesMvpView> get() {
        return Preconditions.checkNotNull(
                ActivityModule_ProvideMessagesMvpPresenterFactory.proxyProvideMessagesMvpPresenter(
                        module, presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessagesMvpPresenter<MessagesMvpView>> create(
            ActivityModule module, Provider<MessagesPresenter<MessagesMvpView>> presenterProvider) {
        // Equivalent to the constructor; exists so the graph can obtain the factory through a
        // static call.
        return new ActivityModule_ProvideMessagesMvpPresenterFactory(module, presenterProvider);
    }

    public static MessagesMvpPresenter<MessagesMvpView> proxyProvideMessagesMvpPresenter(
            ActivityModule instance, MessagesPresenter<MessagesMvpView> presenter) {
        // Checks only that a module was supplied; the presenter is returned unchanged, even if
        // null.
        Objects.requireNonNull(instance);
        return presenter;
    }
}
