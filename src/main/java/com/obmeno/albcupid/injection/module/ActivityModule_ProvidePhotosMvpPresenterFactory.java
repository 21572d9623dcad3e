/*
 * Hands out the photo-editing presenter as its interface type. get draws a PhotosPresenter from
 * the stored provider and forwards it through the proxy. The proxy demands a non-null module and
 * returns the same object, after which a null result is turned into a NullPointerException. The
 * factory holds no presenter between calls.
 */
package com.obmeno.albcupid.injection.module;

import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosMvpPresenter;
import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosMvpView;
import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ProvidePhotosMvpPresenterFactory
        implements Factory<PhotosMvpPresenter<PhotosMvpView>> {
    public final ActivityModule module;

    /**
     * Queried once per get call, never during construction.
     */
    public final Provider<PhotosPresenter<PhotosMvpView>> presenterProvider;

    public ActivityModule_ProvidePhotosMvpPresenterFactory(
            ActivityModule module, Provider<PhotosPresenter<PhotosMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public PhotosMvpPresenter<PhotosMvpView> get() {
        return Preconditions.checkNotNull(
                ActivityModule_ProvidePhotosMvpPresenterFactory.proxyProvidePhotosMvpPresenter(
                        module, presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PhotosMvpPresenter<PhotosMvpView>> create(
            ActivityModule module, Provider<PhotosPresenter<PhotosMvpView>> presenterProvider) {
        return new ActivityModule_ProvidePhotosMvpPresenterFactory(module, presenterProvider);
    }

    public static PhotosMvpPresenter<PhotosMvpView> proxyProvidePhotosMvpPresenter(
            ActivityModule instance, PhotosPresenter<PhotosMvpView> presenter) {
        // The module is required to be present but not used otherwise; the presenter argument
        // passes straight through.
        Objects.requireNonNull(instance);
        return presenter;
    }
}
