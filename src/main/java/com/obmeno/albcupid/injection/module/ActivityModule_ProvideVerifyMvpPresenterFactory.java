/*
 * Provides VerifyMvpPresenter<VerifyMvpView> by delegating to a provider of the concrete
 * VerifyPresenter. Both get() and the static proxy require a non-null module and return the
 * presenter they obtained without wrapping it. Only get() also rejects a null presenter.
 */
package com.obmeno.albcupid.injection.module;

import com.obmeno.albcupid.ui.verify.VerifyMvpPresenter;
import com.obmeno.albcupid.ui.verify.VerifyMvpView;
import com.obmeno.albcupid.ui.verify.VerifyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideVerifyMvpPresenterFactory implements Factory<VerifyMvpPresenter<VerifyMvpView>> {
  public final ActivityModule module;

  public final Provider<VerifyPresenter<VerifyMvpView>> presenterProvider;

  public ActivityModule_ProvideVerifyMvpPresenterFactory(ActivityModule module,
      Provider<VerifyPresenter<VerifyMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VerifyMvpPresenter<VerifyMvpView> get() {
    VerifyPresenter<VerifyMvpView> presenter = presenterProvider.get();
    Objects.requireNonNull(module);
    // checkNotNull returns its argument when it is non-null, so the caller gets exactly the object
    // presenterProvider produced; null ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VerifyMvpPresenter<VerifyMvpView>> create(ActivityModule module,
      Provider<VerifyPresenter<VerifyMvpView>> presenterProvider) {
    // The factory only holds both inputs; nothing is fetched from the provider until get() is
    // called.
    return new ActivityModule_ProvideVerifyMvpPresenterFactory(module, presenterProvider);
  }

  public static VerifyMvpPresenter<VerifyMvpView> proxyProvideVerifyMvpPresenter(
      ActivityModule instance, VerifyPresenter<VerifyMvpView> presenter) {
    Objects.requireNonNull(instance);
    return presenter;
  }
}
