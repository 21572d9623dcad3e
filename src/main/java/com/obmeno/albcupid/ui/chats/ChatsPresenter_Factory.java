/*
 * Builds a ChatsPresenter from a DataManager provider. Each get call creates a new presenter with
 * whatever data manager the provider returns at that moment. create is a static shorthand for the
 * constructor.
 */
package com.obmeno.albcupid.ui.chats;

import com.obmeno.albcupid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatsPresenter_Factory<V extends ChatsMvpView> implements Factory<ChatsPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public ChatsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChatsPresenter<V> get() {
    return new ChatsPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends ChatsMvpView> Factory<ChatsPresenter<V>> create(
      Provider<DataManager> dataManagerProvider) {
    return new ChatsPresenter_Factory<V>(dataManagerProvider);
  }
}
