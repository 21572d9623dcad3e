/*
 * Dagger factory that builds a PhotosPresenter from a DataManager provider. get() asks the
 * provider for a DataManager and returns a new presenter on every call; create() is a static
 * shortcut for constructing the factory.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos;

import com.obmeno.albcupid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotosPresenter_Factory<V extends PhotosMvpView> implements Factory<PhotosPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public PhotosPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PhotosPresenter<V> get() {
    return new PhotosPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends PhotosMvpView> Factory<PhotosPresenter<V>> create(
      Provider<DataManager> dataManagerProvider) {
    return new PhotosPresenter_Factory<V>(dataManagerProvider);
  }
}
