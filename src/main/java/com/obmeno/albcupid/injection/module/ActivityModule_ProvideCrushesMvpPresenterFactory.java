/*
 * Hands out a crushes presenter typed as its presenter interface. The constructor stores a module
 * and a provider of the concrete CrushesPresenter. get fetches one from that provider, runs it
 * through the static proxy, and rejects a null result with a NullPointerException.
 */
package com.obmeno.albcupid.injection.module;

import com.obmeno.albcupid.ui.crushes.CrushesMvpPresenter;
import com.obmeno.albcupid.ui.crushes.CrushesMvpView;
import com.obmeno.albcupid.ui.crushes.CrushesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ProvideCrushesMvpPresenterFactory
        implements Factory<CrushesMvpPresenter<CrushesMvpView>> {

    public final ActivityModule module;
    /**
     * The factory keeps no presenter itself, so this provider decides whether calls share one
     * presenter or receive new ones.
     */
    public final Provider<CrushesPresenter<CrushesMvpView>> presenterProvider;

    public ActivityModule_ProvideCrushesMvpPresenterFactory(
            ActivityModule module, Provider<CrushesPresenter<CrushesMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public CrushesMvpPresenter<CrushesMvpView> get() {
        return Preconditions.checkNotNull(
                ActivityModule_ProvideCrushesMvpPresenterFactory.proxyProvideCrushesMvpPresenter(
                        module, presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CrushesMvpPresenter<CrushesMvpView>> create(
            ActivityModule module, Provider<CrushesPresenter<CrushesMvpView>> presenterProvider) {
        return new ActivityModule_ProvideCrushesMvpPresenterFactory(module, presenterProvider);
    }

    public static CrushesMvpPresenter<CrushesMvpView> proxyProvideCrushesMvpPresenter(
            ActivityModule instance, CrushesPresenter<CrushesMvpView> presenter) {
        // The module only has to be non-null; its fields are never read, and the presenter passes
        // through unchanged.
        Objects.requireNonNull(instance);
        return presenter;
    }
}
