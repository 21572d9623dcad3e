/*
 * Sets the fragment's presenter field from a provider. create wraps the provider, and
 * injectMembers takes one presenter from it per call. It hands that presenter to injectMPresenter,
 * which writes it straight into the public mPresenter field.
 */
package com.obmeno.albcupid.ui.chats;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsFragment_MembersInjector implements MembersInjector<ChatsFragment> {
  public final Provider<ChatsMvpPresenter<ChatsMvpView>> presenterProvider;

  public ChatsFragment_MembersInjector(
      Provider<ChatsMvpPresenter<ChatsMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatsFragment> create(
      Provider<ChatsMvpPresenter<ChatsMvpView>> presenterProvider) {
    return new ChatsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatsFragment instance) {
    // One get per injected fragment; whether the presenter is shared depends on the provider.
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(
      ChatsFragment instance, ChatsMvpPresenter<ChatsMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
