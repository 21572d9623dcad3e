/*
 * Sets the activity's presenter field from a provider, either per instance through injectMembers
 * or directly through the static injectMPresenter.
 */
package com.obmeno.albcupid.ui.verify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyActivity_MembersInjector implements MembersInjector<VerifyActivity> {
  public final Provider<VerifyMvpPresenter<VerifyMvpView>> presenterProvider;

  public VerifyActivity_MembersInjector(
      Provider<VerifyMvpPresenter<VerifyMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerifyActivity> create(
      Provider<VerifyMvpPresenter<VerifyMvpView>> presenterProvider) {
    return new VerifyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VerifyActivity instance) {
    // Each call asks the provider for a presenter; whether that instance is shared depends on the
    // provider's scope.
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(
      VerifyActivity instance, VerifyMvpPresenter<VerifyMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }
}
