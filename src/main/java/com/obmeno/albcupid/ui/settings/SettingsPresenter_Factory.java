/*
 * Builds SettingsPresenter instances on demand. Each get call constructs a new presenter with
 * whatever DataManager its provider returns, and create is the static entry point used to wire up
 * the factory.
 */
package com.obmeno.albcupid.ui.settings;

import com.obmeno.albcupid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory<V extends SettingsMvpView> implements Factory<SettingsPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public SettingsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingsPresenter<V> get() {
    return new SettingsPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends SettingsMvpView> Factory<SettingsPresenter<V>> create(
      Provider<DataManager> dataManagerProvider) {
    return new SettingsPresenter_Factory<V>(dataManagerProvider);
  }
}
