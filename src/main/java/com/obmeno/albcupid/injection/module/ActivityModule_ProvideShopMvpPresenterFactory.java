/*
 * Exposes the shop screen's concrete ShopPresenter as ShopMvpPresenter<ShopMvpView>. Each get()
 * asks presenterProvider for a presenter, rejects a null module, then returns the presenter
 * unchanged. The static proxy skips the provider and returns the presenter passed in.
 */
package com.obmeno.albcupid.injection.module;

import com.obmeno.albcupid.ui.shop.ShopMvpPresenter;
import com.obmeno.albcupid.ui.shop.ShopMvpView;
import com.obmeno.albcupid.ui.shop.ShopPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideShopMvpPresenterFactory implements Factory<ShopMvpPresenter<ShopMvpView>> {
  public final ActivityModule module;

  public final Provider<ShopPresenter<ShopMvpView>> presenterProvider;

  public ActivityModule_ProvideShopMvpPresenterFactory(ActivityModule module,
      Provider<ShopPresenter<ShopMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ShopMvpPresenter<ShopMvpView> get() {
    ShopPresenter<ShopMvpView> presenter = presenterProvider.get();
    // The provider is queried before this check, so with a null module a presenter is still built
    // and then dropped when the NullPointerException is thrown.
    Objects.requireNonNull(module);
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopMvpPresenter<ShopMvpView>> create(ActivityModule module,
      Provider<ShopPresenter<ShopMvpView>> presenterProvider) {
    return new ActivityModule_ProvideShopMvpPresenterFactory(module, presenterProvider);
  }

  public static ShopMvpPresenter<ShopMvpView> proxyProvideShopMvpPresenter(ActivityModule instance,
      ShopPresenter<ShopMvpView> presenter) {
    // There is no null check on the presenter here, unlike in get().
    Objects.requireNonNull(instance);
    return presenter;
  }
}
