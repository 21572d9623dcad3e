/*
 * Exposes a profile-details presenter under its interface type. get pulls a DetailsPresenter from
 * the provider given at construction and passes it with the module to the proxy. It fails with a
 * NullPointerException carrying the message below if the result is null.
 */
package com.obmeno.albcupid.injection.module;

import com.obmeno.albcupid.ui.profiles.edit.details.DetailsMvpPresenter;
import com.obmeno.albcupid.ui.profiles.edit.details.DetailsMvpView;
import com.obmeno.albcupid.ui.profiles.edit.details.DetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ProvideDetailsMvpPresenterFactory
        implements Factory<DetailsMvpPresenter<DetailsMvpView>> {
    public final ActivityModule module;

    public final Provider<DetailsPresenter<DetailsMvpView>> presenterProvider;

    public ActivityModule_ProvideDetailsMvpPresenterFactory(
            ActivityModule module, Provider<DetailsPresenter<DetailsMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public DetailsMvpPresenter<DetailsMvpView> get() {
        return Preconditions.checkNotNull(
                ActivityModule_ProvideDetailsMvpPresenterFactory.proxyProvideDetailsMvpPresenter(
                        module, presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DetailsMvpPresenter<DetailsMvpView>> create(
            ActivityModule module, Provider<DetailsPresenter<DetailsMvpView>> presenterProvider) {
        // Same as calling the constructor, except the result is typed as a Factory for the graph
        // to hold.
        return new ActivityModule_ProvideDetailsMvpPresenterFactory(module, presenterProvider);
    }

    public static DetailsMvpPresenter<DetailsMvpView> proxyProvideDetailsMvpPresenter(
            ActivityModule instance, DetailsPresenter<DetailsMvpView> presenter) {
        // A null module throws here, but a null presenter gets past; only get catches that, so
        // direct callers of this proxy skip the check.
        Objects.requireNonNull(instance);
        return presenter;
    }
}
