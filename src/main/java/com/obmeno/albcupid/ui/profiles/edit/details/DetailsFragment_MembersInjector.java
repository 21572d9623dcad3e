/*
 * Dagger member injector for DetailsFragment. On each call, injectMembers takes one presenter from
 * the provider and assigns it to the fragment's public presenter field.
 */
package com.obmeno.albcupid.ui.profiles.edit.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  public final Provider<DetailsMvpPresenter<DetailsMvpView>> presenterProvider;

  public DetailsFragment_MembersInjector(
      Provider<DetailsMvpPresenter<DetailsMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailsFragment> create(
      Provider<DetailsMvpPresenter<DetailsMvpView>> presenterProvider) {
    return new DetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    // Calls get on each injection, and the provider's scope decides whether the same presenter
    // comes back.
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(DetailsFragment instance,
      DetailsMvpPresenter<DetailsMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }
}
