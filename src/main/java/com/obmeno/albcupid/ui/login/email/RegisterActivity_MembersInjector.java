/*
 * Supplies RegisterActivity's presenter field. create wraps a Provider, and injectMembers asks
 * that provider for an instance on each call and assigns it through injectMPresenter. The activity
 * field must stay accessible from this package, since it is written directly.
 */
package com.obmeno.albcupid.ui.login.email;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {

    public final Provider<RegisterMvpPresenter<RegisterMvpView>> presenterProvider;

    public RegisterActivity_MembersInjector(Provider<RegisterMvpPresenter<RegisterMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RegisterActivity> create(Provider<RegisterMvpPresenter<RegisterMvpView>> presenterProvider) {
        return new RegisterActivity_MembersInjector(presenterProvider);
    }

    public static void injectMPresenter(RegisterActivity instance,
            RegisterMvpPresenter<RegisterMvpView> presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        injectMPresenter(instance, presenterProvider.get());
    }
}
