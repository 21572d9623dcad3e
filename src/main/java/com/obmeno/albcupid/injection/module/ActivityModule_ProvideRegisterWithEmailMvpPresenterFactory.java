/*
 * Binds the register-with-email presenter under its interface type
 * RegisterMvpPresenter<RegisterMvpView>. get() takes a concrete RegisterPresenter from
 * presenterProvider, requires a non-null module, and returns that same object widened to the
 * interface, so the provider alone decides whether instances are shared or new. create() builds
 * the factory from the same two inputs. The static proxy returns an already built presenter after
 * the module check.
 */
package com.obmeno.albcupid.injection.module;

import com.obmeno.albcupid.ui.login.email.RegisterMvpPresenter;
import com.obmeno.albcupid.ui.login.email.RegisterMvpView;
import com.obmeno.albcupid.ui.login.email.RegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideRegisterWithEmailMvpPresenterFactory implements Factory<RegisterMvpPresenter<RegisterMvpView>> {
  public final ActivityModule module;

  public final Provider<RegisterPresenter<RegisterMvpView>> presenterProvider;

  public ActivityModule_ProvideRegisterWithEmailMvpPresenterFactory(ActivityModule module,
      Provider<RegisterPresenter<RegisterMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterMvpPresenter<RegisterMvpView> get() {
    RegisterPresenter<RegisterMvpView> presenter = presenterProvider.get();
    Objects.requireNonNull(module);
    // A null presenter from the provider fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterMvpPresenter<RegisterMvpView>> create(ActivityModule module,
      Provider<RegisterPresenter<RegisterMvpView>> presenterProvider) {
    return new ActivityModule_ProvideRegisterWithEmailMvpPresenterFactory(module, presenterProvider);
  }

  public static RegisterMvpPresenter<RegisterMvpView> proxyProvideRegisterWithEmailMvpPresenter(
      ActivityModule instance, RegisterPresenter<RegisterMvpView> presenter) {
    Objects.requireNonNull(instance);
    return presenter;
  }
}
