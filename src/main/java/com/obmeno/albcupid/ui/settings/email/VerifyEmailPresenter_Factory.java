/*
 * Builds a new VerifyEmailPresenter on every get call and pulls a DataManager from the stored
 * provider each time. The static create method is a constructor shortcut that also fixes the view
 * type parameter.
 */
package com.obmeno.albcupid.ui.settings.email;

import com.obmeno.albcupid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyEmailPresenter_Factory<V extends VerifyEmailMvpView>
    implements Factory<VerifyEmailPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public VerifyEmailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VerifyEmailPresenter<V> get() {
    // No instance is cached here, so any reuse of one presenter has to come from the surrounding
    // scope.
    return new VerifyEmailPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends VerifyEmailMvpView> Factory<VerifyEmailPresenter<V>> create(
      Provider<DataManager> dataManagerProvider) {
    return new VerifyEmailPresenter_Factory<V>(dataManagerProvider);
  }
}
