/*
 * Sets MainActivity's presenter field from a provider. injectMembers asks the provider for a
 * presenter on each call and assigns it through the static injectMPresenter.
 */
package com.obmeno.albcupid.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public final Provider<MainMvpPresenter<MainMvpView>> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainMvpPresenter<MainMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainMvpPresenter<MainMvpView>> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is read on every injection, so which instance is assigned depends on what the
    // provider returns.
    injectMPresenter(instance, presenterProvider.get());}

  public static void injectMPresenter(MainActivity instance,
      MainMvpPresenter<MainMvpView> presenter) {
    instance.presenter = presenter;}
}
