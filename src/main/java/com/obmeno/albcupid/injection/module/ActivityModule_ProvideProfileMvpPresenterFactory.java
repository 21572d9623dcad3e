/*
 * Supplies the profile presenter typed as its interface. get fetches a ProfilePresenter from the
 * provider held since construction, routes it with the module through the proxy, and turns a null
 * result into a NullPointerException with the message below. Nothing is cached in the factory, so
 * whether calls share one presenter depends on the provider.
 */
package com.obmeno.albcupid.injection.module;

import com.obmeno.albcupid.ui.profiles.ProfileMvpPresenter;
import com.obmeno.albcupid.ui.profiles.ProfileMvpView;
import com.obmeno.albcupid.ui.profiles.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ProvideProfileMvpPresenterFactory
        implements Factory<ProfileMvpPresenter<ProfileMvpView>> {

    public final ActivityModule module;
    /**
     * Consulted anew on each get; building the factory creates no presenter.
     */
    public final Provider<ProfilePresenter<ProfileMvpView>> presenterProvider;

    public ActivityModule_ProvideProfileMvpPresenterFactory(
            ActivityModule module, Provider<ProfilePresenter<ProfileMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ProfileMvpPresenter<ProfileMvpView> get() {
        return Preconditions.checkNotNull(
                ActivityModule_ProvideProfileMvpPresenterFactory.proxyProvideProfileMvpPresenter(
                        module, presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfileMvpPresenter<ProfileMvpView>> create(
            ActivityModule module, Provider<ProfilePresenter<ProfileMvpView>> presenterProvider) {
        return new ActivityModule_ProvideProfileMvpPresenterFactory(module, presenterProvider);
    }

    public static ProfileMvpPresenter<ProfileMvpView> proxyProvideProfileMvpPresenter(
            ActivityModule instance, ProfilePresenter<ProfileMvpView> presenter) {
        // Enforces only that the module exists; the presenter is returned exactly as passed, null
        // included.
        Objects.requireNonNull(instance);
        return presenter;
    }
}
