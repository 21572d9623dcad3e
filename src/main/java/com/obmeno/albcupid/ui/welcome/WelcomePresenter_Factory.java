/*
 * Dagger factory that builds a WelcomePresenter from an injected DataManager provider.
 */
package com.obmeno.albcupid.ui.welcome;

import com.obmeno.albcupid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory<V extends WelcomeMvpView> implements Factory<WelcomePresenter<V>> {
    public final Provider<DataManager> dataManagerProvider;

    public WelcomePresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public WelcomePresenter<V> get() {
        // Each call builds a new presenter with whatever DataManager the provider returns at that
        // moment, so nothing is cached here.
        return new WelcomePresenter<>(dataManagerProvider.get());
    }

    public static <V extends WelcomeMvpView> Factory<WelcomePresenter<V>> create(
            Provider<DataManager> dataManagerProvider) {
        return new WelcomePresenter_Factory<V>(dataManagerProvider);
    }
}
