/*
 * Supplies RegisterPresenter instances to the injection graph, building a new presenter from the
 * provider's current DataManager on every get() call.
 */
package com.obmeno.albcupid.ui.login.email;

import com.obmeno.albcupid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory<V extends RegisterMvpView> implements Factory<RegisterPresenter<V>> {
    public final Provider<DataManager> managerProvider;

    public RegisterPresenter_Factory(Provider<DataManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    /**
     * Static entry point that only wraps the provider; no presenter is built until get() is
     * called.
     */
    public static <V extends RegisterMvpView> Factory<RegisterPresenter<V>> create(Provider<DataManager> managerProvider) {
        return new RegisterPresenter_Factory<>(managerProvider);
    }

    @Override
    public RegisterPresenter<V> get() {
        return new RegisterPresenter<>(this.managerProvider.get());
    }
}
