/*
 * Builds a LocationPresenter from a DataManager provider each time get is called.
 */
package com.obmeno.albcupid.ui.profiles.edit.details.location;

import com.obmeno.albcupid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPresenter_Factory<V extends LocationMvpView> implements Factory<LocationPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public LocationPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LocationPresenter<V> get() {
    // A new presenter is made on every call, each taking its DataManager from the provider at that
    // moment.
    return new LocationPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends LocationMvpView> Factory<LocationPresenter<V>> create(
      Provider<DataManager> dataManagerProvider) {
    return new LocationPresenter_Factory<V>(dataManagerProvider);
  }
}
