/*
 * Provides MainPresenter instances to the injection graph, building a new presenter around the
 * provider's current DataManager on every get() call.
 */
package com.obmeno.albcupid.ui.main;

import com.obmeno.albcupid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory<V extends MainMvpView> implements Factory<MainPresenter<V>> {
    public final Provider<DataManager> managerProvider;

    public MainPresenter_Factory(Provider<DataManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    /**
     * Static creator that only wraps the provider; presenters are built later, in get().
     */
    public static <V extends MainMvpView> Factory<MainPresenter<V>> create(Provider<DataManager> managerProvider) {
        return new MainPresenter_Factory<>(managerProvider);
    }

    @Override
    public MainPresenter<V> get() {
        return new MainPresenter<>(this.managerProvider.get());
    }
}
