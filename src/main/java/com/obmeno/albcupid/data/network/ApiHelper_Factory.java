/*
 * Dagger factory for ApiHelper. get() asks the PreferencesHelper provider for a value on every
 * call and passes it to the constructor. The factory does no caching itself, so reusing a single
 * instance depends on how the factory is held.
 */
package com.obmeno.albcupid.data.network;

import com.obmeno.albcupid.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHelper_Factory implements Factory<ApiHelper> {
  public final Provider<PreferencesHelper> preferencesHelperProvider;

  public ApiHelper_Factory(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ApiHelper get() {
    return new ApiHelper(preferencesHelperProvider.get());
  }

  public static Factory<ApiHelper> create(Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ApiHelper_Factory(preferencesHelperProvider);
  }
}
