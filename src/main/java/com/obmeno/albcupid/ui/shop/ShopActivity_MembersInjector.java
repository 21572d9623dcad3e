/*
 * Dagger members injector for the shop screen: injectMembers takes one presenter from the provider
 * on each call and writes it into the activity's public presenter field through injectMPresenter.
 */
package com.obmeno.albcupid.ui.shop;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopActivity_MembersInjector implements MembersInjector<ShopActivity> {
  public final Provider<ShopMvpPresenter<ShopMvpView>> presenterProvider;

  public ShopActivity_MembersInjector(Provider<ShopMvpPresenter<ShopMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopActivity> create(
      Provider<ShopMvpPresenter<ShopMvpView>> presenterProvider) {
    return new ShopActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShopActivity instance) {
    // Calls get once per injection; whether the same presenter comes back each time depends on the
    // provider.
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(ShopActivity instance,
      ShopMvpPresenter<ShopMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }
}
