/*
 * Fills VerifyEmailActivity's public presenter field from a Provider. injectMembers fetches one
 * presenter per call and assigns it through the static injectMPresenter, which callers can also
 * use to set the field directly; create is a static shortcut for the constructor.
 */
package com.obmeno.albcupid.ui.settings.email;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyEmailActivity_MembersInjector implements MembersInjector<VerifyEmailActivity> {
  public final Provider<VerifyEmailPresenter<VerifyEmailMvpView>> presenterProvider;

  public VerifyEmailActivity_MembersInjector(
      Provider<VerifyEmailPresenter<VerifyEmailMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerifyEmailActivity> create(
      Provider<VerifyEmailPresenter<VerifyEmailMvpView>> presenterProvider) {
    return new VerifyEmailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VerifyEmailActivity instance) {
    // A fresh provider lookup happens on every injection.
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(VerifyEmailActivity instance,
      VerifyEmailPresenter<VerifyEmailMvpView> presenter) {
    instance.presenter = presenter;
  }
}
