/*
 * Dagger Factory that builds a new DetailsPresenter on each get() call, passing in the DataManager
 * taken from the provider at that moment.
 */
package com.obmeno.albcupid.ui.profiles.edit.details;

import com.obmeno.albcupid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsPresenter_Factory<V extends DetailsMvpView> implements Factory<DetailsPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public DetailsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DetailsPresenter<V> get() {
    // The provider is queried on every call rather than once, so the scope of DataManager decides
    // whether presenters share an instance.
    return new DetailsPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends DetailsMvpView> Factory<DetailsPresenter<V>> create(Provider<DataManager> dataManagerProvider) {
    return new DetailsPresenter_Factory<V>(dataManagerProvider);
  }
}
