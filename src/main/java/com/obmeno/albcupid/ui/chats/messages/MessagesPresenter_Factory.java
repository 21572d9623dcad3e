/*
 * Dagger factory that builds a new MessagesPresenter on each get(), taking its DataManager from
 * the provider at that moment.
 */
package com.obmeno.albcupid.ui.chats.messages;

import com.obmeno.albcupid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesPresenter_Factory<V extends MessagesMvpView> implements Factory<MessagesPresenter<V>> {
  public final Provider<DataManager> managerProvider;

  public MessagesPresenter_Factory(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MessagesPresenter<V> get() {
    return new MessagesPresenter<V>(managerProvider.get());
  }

  /**
   * Only wraps the provider, so no DataManager is asked for until get() runs.
   */
  public static <V extends MessagesMvpView> Factory<MessagesPresenter<V>> create(
      Provider<DataManager> managerProvider) {
    return new MessagesPresenter_Factory<V>(managerProvider);
  }
}
