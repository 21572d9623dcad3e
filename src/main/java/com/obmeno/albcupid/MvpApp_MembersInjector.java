/*
 * Dagger members injector for MvpApp: injectMembers takes a DataManager from the provider and
 * hands it to injectMDataManager, which only checks that the app instance is non-null and stores
 * nothing on it.
 */
package com.obmeno.albcupid;

import com.obmeno.albcupid.data.DataManager;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MvpApp_MembersInjector implements MembersInjector<MvpApp> {
  public final Provider<DataManager> dataManagerProvider;

  public MvpApp_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<MvpApp> create(Provider<DataManager> dataManagerProvider) {
    return new MvpApp_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(MvpApp instance) {
    // The provider's get runs on every injection.
    injectMDataManager(instance, dataManagerProvider.get());
  }

  public static void injectMDataManager(MvpApp instance, DataManager mDataManager) {
    Objects.requireNonNull(instance);
  }
}
