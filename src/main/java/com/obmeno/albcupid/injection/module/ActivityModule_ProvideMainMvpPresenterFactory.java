/*
 * Turns a concrete MainPresenter into the interface type that views depend on. get obtains one
 * from the stored provider and hands it with the module to the proxy, which returns it unchanged
 * after checking the module. A null result then becomes a NullPointerException.
 */
package com.obmeno.albcupid.injection.module;

import com.obmeno.albcupid.ui.main.MainMvpPresenter;
import com.obmeno.albcupid.ui.main.MainMvpView;
import com.obmeno.albcupid.ui.main.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainMvpPresenterFactory
        implements Factory<MainMvpPresenter<MainMvpView>> {
    public final ActivityModule module;

    /**
     * This factory caches nothing, so repeated get calls return whatever this provider gives each
     * time.
     */
    public final Provider<MainPresenter<MainMvpView>> presenterProvider;

    public ActivityModule_ProvideMainMvpPresenterFactory(
            ActivityModule module, Provider<MainPresenter<MainMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MainMvpPresenter<MainMvpView> get() {
        return Preconditions.checkNotNull(
                ActivityModule_ProvideMainMvpPresenterFactory.proxyProvideMainMvpPresenter(
                        module, presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainMvpPresenter<MainMvpView>> create(
            ActivityModule module, Provider<MainPresenter<MainMvpView>> presenterProvider) {
        return new ActivityModule_ProvideMainMvpPresenterFactory(module, presenterProvider);
    }

    public static MainMvpPresenter<MainMvpView> proxyProvideMainMvpPresenter(
            ActivityModule instance, MainPresenter<MainMvpView> presenter) {
        // Only the module's presence is enforced here; the argument is not otherwise read.
        Objects.requireNonNull(instance);
        return presenter;
    }
}
