/*
 * Exposes the preferences-editing presenter through its interface type. On each get it asks the
 * injected provider for a PreferencesPresenter and passes it with the module into the proxy. The
 * proxy verifies the module and returns the presenter untouched, and a null result then ends in a
 * NullPointerException. The factory itself stores no presenter, so sharing depends on the
 * provider.
 */
package com.obmeno.albcupid.injection.module;

import com.obmeno.albcupid.ui.profiles.edit.preferences.PreferencesMvpPresenter;
import com.obmeno.albcupid.ui.profiles.edit.preferences.PreferencesMvpView;
import com.obmeno.albcupid.ui.profiles.edit.preferences.PreferencesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ProvidePreferencesMvpPresenterFactory
        implements Factory<PreferencesMvpPresenter<PreferencesMvpView>> {
    public final ActivityModule module;

    /**
     * The concrete presenter source, read lazily on every get.
     */
    public final Provider<PreferencesPresenter<PreferencesMvpView>> presenterProvider;

    public ActivityModule_ProvidePreferencesMvpPresenterFactory(
            ActivityModule module,
            Provider<PreferencesPresenter<PreferencesMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public PreferencesMvpPresenter<PreferencesMvpView> get() {
        return Preconditions.checkNotNull(
                ActivityModule_ProvidePreferencesMvpPresenterFactory
                        .proxyProvidePreferencesMvpPresenter(module, presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreferencesMvpPresenter<PreferencesMvpView>> create(
            ActivityModule module,
            Provider<PreferencesPresenter<PreferencesMvpView>> presenterProvider) {
        return new ActivityModule_ProvidePreferencesMvpPresenterFactory(module, presenterProvider);
    }

    public static PreferencesMvpPresenter<PreferencesMvpView> proxyProvidePreferencesMvpPresenter(
            ActivityModule instance, PreferencesPresenter<PreferencesMvpView> presenter) {
        // A null module stops here; a null presenter does not, and get is what catches it.
        Objects.requireNonNull(instance);
        return presenter;
    }
}
