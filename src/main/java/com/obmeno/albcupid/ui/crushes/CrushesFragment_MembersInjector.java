/*
 * Sets CrushesFragment's presenter field from a provider: injectMembers asks the provider for a
 * presenter each time it runs and passes it to the static injectMPresenter.
 */
package com.obmeno.albcupid.ui.crushes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrushesFragment_MembersInjector implements MembersInjector<CrushesFragment> {
  public final Provider<CrushesMvpPresenter<CrushesMvpView>> presenterProvider;

  public CrushesFragment_MembersInjector(Provider<CrushesMvpPresenter<CrushesMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CrushesFragment> create(Provider<CrushesMvpPresenter<CrushesMvpView>> presenterProvider) {
    return new CrushesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CrushesFragment instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field assignment, which is why presenter has to stay reachable from this package.
   */
  public static void injectMPresenter(CrushesFragment instance,
      CrushesMvpPresenter<CrushesMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }
}
