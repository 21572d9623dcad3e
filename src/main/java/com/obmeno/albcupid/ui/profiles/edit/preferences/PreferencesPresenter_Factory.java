/*
 * Builds PreferencesPresenter instances for Dagger: every get call asks the DataManager provider
 * for a manager and constructs a new presenter around it. The static create method matches the
 * constructor and lets callers fix the view type V.
 */
package com.obmeno.albcupid.ui.profiles.edit.preferences;

import com.obmeno.albcupid.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesPresenter_Factory<V extends PreferencesMvpView>
        implements Factory<PreferencesPresenter<V>> {
    public final Provider<DataManager> dataManagerProvider;

    public PreferencesPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    public static <V extends PreferencesMvpView> Factory<PreferencesPresenter<V>> create(
            Provider<DataManager> dataManagerProvider) {
        return new PreferencesPresenter_Factory<V>(dataManagerProvider);
    }

    @Override
    public PreferencesPresenter<V> get() {
        return new PreferencesPresenter<V>(dataManagerProvider.get());
    }
}
