/*
 * Builds a new MatchesPresenter on each get call, taking the DataManager from the given provider.
 * Nothing is cached here, so any sharing of presenters depends on the component that uses this
 * factory.
 */
package com.obmeno.albcupid.ui.matches;

import com.obmeno.albcupid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchesPresenter_Factory<V extends MatchesMvpView> implements Factory<MatchesPresenter<V>> {
  public final Provider<DataManager> managerProvider;

  public MatchesPresenter_Factory(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MatchesPresenter<V> get() {
    return new MatchesPresenter<V>(managerProvider.get());
  }

  public static <V extends MatchesMvpView> Factory<MatchesPresenter<V>> create(Provider<DataManager> managerProvider) {
    return new MatchesPresenter_Factory<V>(managerProvider);
  }
}
