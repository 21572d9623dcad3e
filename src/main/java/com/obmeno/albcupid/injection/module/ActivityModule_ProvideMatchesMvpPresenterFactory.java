/*
 * Supplies the matches presenter under its presenter interface. On each get it takes one
 * MatchesPresenter from the injected provider and routes it through the proxy. The proxy requires
 * a non-null module and returns the presenter as is, and checkNotNull then blocks a null from
 * leaving the factory.
 */
package com.obmeno.albcupid.injection.module;

import com.obmeno.albcupid.ui.matches.MatchesMvpPresenter;
import com.obmeno.albcupid.ui.matches.MatchesMvpView;
import com.obmeno.albcupid.ui.matches.MatchesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ProvideMatchesMvpPresenterFactory
        implements Factory<MatchesMvpPresenter<MatchesMvpView>> {
    public final ActivityModule module;

    /**
     * Holds the concrete presenter source; swapping it changes what every later get returns.
     */
    public final Provider<MatchesPresenter<MatchesMvpView>> presenterProvider;

    public ActivityModule_ProvideMatchesMvpPresenterFactory(
            ActivityModule module, Provider<MatchesPresenter<MatchesMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MatchesMvpPresenter<MatchesMvpView> get() {
        return Preconditions.checkNotNull(
                ActivityModule_ProvideMatchesMvpPresenterFactory.proxyProvideMatchesMvpPresenter(
                        module, presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MatchesMvpPresenter<MatchesMvpView>> create(
            ActivityModule module, Provider<MatchesPresenter<MatchesMvpView>> presenterProvider) {
        return new ActivityModule_ProvideMatchesMvpPresenterFactory(module, presenterProvider);
    }

    public static MatchesMvpPresenter<MatchesMvpView> proxyProvideMatchesMvpPresenter(
            ActivityModule instance, MatchesPresenter<MatchesMvpView> presenter) {
        // NullPointerException for a null module; a null presenter is not caught at this point.
        Objects.requireNonNull(instance);
        return presenter;
    }
}
