/*
 * Dagger factory that builds a new CrushesPresenter on each get(), taking its DataManager from the
 * provider at that moment.
 */
package com.obmeno.albcupid.ui.crushes;

import com.obmeno.albcupid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrushesPresenter_Factory<V extends CrushesMvpView> implements Factory<CrushesPresenter<V>> {
  public final Provider<DataManager> managerProvider;

  public CrushesPresenter_Factory(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CrushesPresenter<V> get() {
    return new CrushesPresenter<V>(managerProvider.get());
  }

  /**
   * Only wraps the provider, so no DataManager is asked for until get() runs.
   */
  public static <V extends CrushesMvpView> Factory<CrushesPresenter<V>> create(
      Provider<DataManager> managerProvider) {
    return new CrushesPresenter_Factory<V>(managerProvider);
  }
}
