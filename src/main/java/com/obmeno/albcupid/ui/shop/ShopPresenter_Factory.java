/*
 * Dagger factory for ShopPresenter: each get builds a new presenter with the DataManager the
 * provider returns, and create is the static entry point that wraps the provider.
 */
package com.obmeno.albcupid.ui.shop;

import com.obmeno.albcupid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopPresenter_Factory<V extends ShopMvpView> implements Factory<ShopPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public ShopPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ShopPresenter<V> get() {
    return new ShopPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends ShopMvpView> Factory<ShopPresenter<V>> create(
      Provider<DataManager> dataManagerProvider) {
    return new ShopPresenter_Factory<V>(dataManagerProvider);
  }
}
