/*
 * Provides the login presenter through its interface type by forwarding whatever the supplied
 * LoginPresenter provider yields. Each get asks that provider once, lets the proxy confirm the
 * module exists and return the same object, and then refuses a null result.
 */
package com.obmeno.albcupid.injection.module;

import com.obmeno.albcupid.ui.login.LoginMvpPresenter;
import com.obmeno.albcupid.ui.login.LoginMvpView;
import com.obmeno.albcupid.ui.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ProvideLoginMvpPresenterFactory
        implements Factory<LoginMvpPresenter<LoginMvpView>> {
    public final ActivityModule module;

    /**
     * Asked lazily on each get; construction alone creates no presenter.
     */
    public final Provider<LoginPresenter<LoginMvpView>> presenterProvider;

    public ActivityModule_ProvideLoginMvpPresenterFactory(
            ActivityModule module, Provider<LoginPresenter<LoginMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public LoginMvpPresenter<LoginMvpView> get() {
        return Preconditions.checkNotNull(
                ActivityModule_ProvideLoginMvpPresenterFactory.proxyProvideLoginMvpPresenter(
                        module, presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginMvpPresenter<LoginMvpView>> create(
            ActivityModule module, Provider<LoginPresenter<LoginMvpView>> presenterProvider) {
        return new ActivityModule_ProvideLoginMvpPresenterFactory(module, presenterProvider);
    }

    /**
     * Callable without a factory instance; it checks the module and returns the presenter as
     * given, so callers that bypass get also bypass the null-result check.
     */
    public static LoginMvpPresenter<LoginMvpView> proxyProvideLoginMvpPresenter(
            ActivityModule instance, LoginPresenter<LoginMvpView> presenter) {
        Objects.requireNonNull(instance);
        return presenter;
    }
}
