/*
 * Supplies ProfilePresenter instances to Dagger: create wraps a DataManager provider in a factory,
 * and each get call asks that provider for a DataManager and builds a new presenter with it.
 */
package com.obmeno.albcupid.ui.profiles;

import com.obmeno.albcupid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory<V extends ProfileMvpView> implements Factory<ProfilePresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public ProfilePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProfilePresenter<V> get() {
    return new ProfilePresenter<V>(dataManagerProvider.get());
  }

  /**
   * V is fixed by the type the caller expects, since the provider does not depend on it.
   */
  public static <V extends ProfileMvpView> Factory<ProfilePresenter<V>> create(
      Provider<DataManager> dataManagerProvider) {
    return new ProfilePresenter_Factory<V>(dataManagerProvider);
  }
}
