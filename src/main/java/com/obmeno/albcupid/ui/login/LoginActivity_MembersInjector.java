/*
 * Dagger members injector that fills LoginActivity's presenter field. injectMembers asks the
 * provider for a value on each call and assigns it through the static injectMPresenter, which
 * assigns the presenter field directly.
 */
package com.obmeno.albcupid.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  public final Provider<LoginMvpPresenter<LoginMvpView>> presenterProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginMvpPresenter<LoginMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginMvpPresenter<LoginMvpView>> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Resolves the provider at injection time, not when the injector is created.
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(
      LoginActivity instance, LoginMvpPresenter<LoginMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }
}
