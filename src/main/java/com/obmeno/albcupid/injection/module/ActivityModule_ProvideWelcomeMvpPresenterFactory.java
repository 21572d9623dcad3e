/*
 * Serves the welcome screen presenter to Dagger as WelcomeMvpPresenter<WelcomeMvpView>, backed by
 * a provider of WelcomePresenter. Calling get() fetches one presenter, verifies the module
 * reference, and returns that presenter as the interface type. The static proxy returns its
 * presenter argument after the same module check.
 */
package com.obmeno.albcupid.injection.module;

import com.obmeno.albcupid.ui.welcome.WelcomeMvpPresenter;
import com.obmeno.albcupid.ui.welcome.WelcomeMvpView;
import com.obmeno.albcupid.ui.welcome.WelcomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideWelcomeMvpPresenterFactory implements Factory<WelcomeMvpPresenter<WelcomeMvpView>> {
  public final ActivityModule module;

  // Queried once per get(); whether repeated calls share one presenter depends on this provider.
  public final Provider<WelcomePresenter<WelcomeMvpView>> presenterProvider;

  public ActivityModule_ProvideWelcomeMvpPresenterFactory(ActivityModule module,
      Provider<WelcomePresenter<WelcomeMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WelcomeMvpPresenter<WelcomeMvpView> get() {
    WelcomePresenter<WelcomeMvpView> presenter = presenterProvider.get();
    Objects.requireNonNull(module);
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WelcomeMvpPresenter<WelcomeMvpView>> create(ActivityModule module,
      Provider<WelcomePresenter<WelcomeMvpView>> presenterProvider) {
    return new ActivityModule_ProvideWelcomeMvpPresenterFactory(module, presenterProvider);
  }

  public static WelcomeMvpPresenter<WelcomeMvpView> proxyProvideWelcomeMvpPresenter(
      ActivityModule instance, WelcomePresenter<WelcomeMvpView> presenter) {
    Objects.requireNonNull(instance);
    // Returned as is, so a null presenter passes through here.
    return presenter;
  }
}
