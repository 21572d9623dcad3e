/*
 * Sets the fragment's presenter field from a presenter provider. injectMembers asks the provider
 * for an instance on each call and passes it to the static injectMPresenter, which can also be
 * called directly with an existing presenter.
 */
package com.obmeno.albcupid.ui.profiles.edit.preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferencesFragment_MembersInjector implements MembersInjector<PreferencesFragment> {
    public final Provider<PreferencesMvpPresenter<PreferencesMvpView>> presenterProvider;

    public PreferencesFragment_MembersInjector(Provider<PreferencesMvpPresenter<PreferencesMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PreferencesFragment> create(
            Provider<PreferencesMvpPresenter<PreferencesMvpView>> presenterProvider) {
        return new PreferencesFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PreferencesFragment instance) {
        // Whether this yields a fresh or a shared presenter depends on the provider it was built
        // with.
        injectMPresenter(instance, presenterProvider.get());
    }

    public static void injectMPresenter(
            PreferencesFragment instance, PreferencesMvpPresenter<PreferencesMvpView> mPresenter) {
        instance.presenter = mPresenter;
    }
}
