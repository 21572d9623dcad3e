/*
 * Dagger factory for DataManager. get takes a PreferencesHelper and an ApiHelper from their
 * providers and calls the injected constructor, so it builds a new instance on every call. create
 * is the static entry point that wraps the two providers.
 */
package com.obmeno.albcupid.data;

import com.obmeno.albcupid.data.network.ApiHelper;
import com.obmeno.albcupid.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  public final Provider<PreferencesHelper> preferencesHelperProvider;

  public final Provider<ApiHelper> apiHelperProvider;

  public DataManager_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public DataManager get() {
    // The providers are asked in the constructor's argument order.
    return new DataManager(preferencesHelperProvider.get(), apiHelperProvider.get());
  }

  public static Factory<DataManager> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new DataManager_Factory(preferencesHelperProvider, apiHelperProvider);
  }
}
