/*
 * Sets the fragment's presenter field for dependency injection. injectMembers takes a presenter
 * from the provider and assigns it directly to the public field through the static helper.
 */
package com.obmeno.albcupid.ui.profiles;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
    public final Provider<ProfileMvpPresenter<ProfileMvpView>> presenterProvider;

    public ProfileFragment_MembersInjector(Provider<ProfileMvpPresenter<ProfileMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProfileFragment> create(Provider<ProfileMvpPresenter<ProfileMvpView>> presenterProvider) {
        return new ProfileFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProfileFragment instance) {
        // Asks the provider again on each injection; whether the same presenter comes back depends
        // on how the provider is scoped.
        injectMPresenter(instance, presenterProvider.get());
    }


    public static void injectMPresenter(ProfileFragment instance, ProfileMvpPresenter<ProfileMvpView> presenter) {
        instance.presenter = presenter;
    }
}
