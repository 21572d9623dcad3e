/*
 * Dagger factory that builds a new LoginPresenter on every get, fetching the DataManager from its
 * provider each time. create only wraps the provider, so nothing is resolved until get is called.
 */
package com.obmeno.albcupid.ui.login;

import com.obmeno.albcupid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory<V extends LoginMvpView> implements Factory<LoginPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public LoginPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginPresenter<V> get() {
    return new LoginPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends LoginMvpView> Factory<LoginPresenter<V>> create(
      Provider<DataManager> dataManagerProvider) {
    return new LoginPresenter_Factory<V>(dataManagerProvider);
  }
}
