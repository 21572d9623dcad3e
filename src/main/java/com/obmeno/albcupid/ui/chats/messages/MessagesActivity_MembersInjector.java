/*
 * Dagger MembersInjector that fills the activity's presenter field from a provider. injectMembers
 * takes a value from presenterProvider on each call and hands it to the static injectMPresenter,
 * which only assigns the field.
 */
package com.obmeno.albcupid.ui.chats.messages;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesActivity_MembersInjector implements MembersInjector<MessagesActivity> {
  public final Provider<MessagesMvpPresenter<MessagesMvpView>> presenterProvider;

  public MessagesActivity_MembersInjector(
      Provider<MessagesMvpPresenter<MessagesMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessagesActivity> create(
      Provider<MessagesMvpPresenter<MessagesMvpView>> presenterProvider) {
    return new MessagesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessagesActivity instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * Can be used on its own to set the presenter without a provider.
   */
  public static void injectMPresenter(MessagesActivity instance,
      MessagesMvpPresenter<MessagesMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }
}
