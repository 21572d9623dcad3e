/*
 * Places a presenter taken from its provider into a LocationActivity's presenter field.
 */
package com.obmeno.albcupid.ui.profiles.edit.details.location;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  public final Provider<LocationPresenter<LocationMvpView>> presenterProvider;

  public LocationActivity_MembersInjector(
      Provider<LocationPresenter<LocationMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<LocationPresenter<LocationMvpView>> presenterProvider) {
    return new LocationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    // Each call pulls from the provider, so whether the same presenter is reused depends on that
    // provider.
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the field can be set without building an injector.
   */
  public static void injectMPresenter(LocationActivity instance,
      LocationPresenter<LocationMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }
}
