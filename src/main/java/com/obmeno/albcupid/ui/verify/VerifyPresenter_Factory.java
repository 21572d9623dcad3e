/*
 * Creates VerifyPresenter instances for injection, taking a DataManager from its provider on each
 * call.
 */
package com.obmeno.albcupid.ui.verify;

import com.obmeno.albcupid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPresenter_Factory<V extends VerifyMvpView> implements Factory<VerifyPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public VerifyPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VerifyPresenter<V> get() {
    // Every get() builds a new presenter; any sharing comes from the scope of whatever wraps this
    // factory.
    return new VerifyPresenter<>(dataManagerProvider.get());
  }

  public static <V extends VerifyMvpView> Factory<VerifyPresenter<V>> create(
      Provider<DataManager> dataManagerProvider) {
    return new VerifyPresenter_Factory<>(dataManagerProvider);
  }
}
