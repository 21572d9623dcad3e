/*
 * Dagger members injector for PhotosFragment: injectMembers asks the provider for a presenter on
 * each call and assigns it directly to the fragment's public presenter field, which the fragment
 * then attaches itself to in onCreateView.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotosFragment_MembersInjector implements MembersInjector<PhotosFragment> {
    public final Provider<PhotosMvpPresenter<PhotosMvpView>> presenterProvider;

    public PhotosFragment_MembersInjector(
            Provider<PhotosMvpPresenter<PhotosMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PhotosFragment> create(
            Provider<PhotosMvpPresenter<PhotosMvpView>> presenterProvider) {
        return new PhotosFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PhotosFragment instance) {
        // The provider is queried on each injection, so whether fragments share one presenter
        // depends on that binding's scope.
        injectMPresenter(instance, presenterProvider.get());
    }

    public static void injectMPresenter(PhotosFragment instance,
                                        PhotosMvpPresenter<PhotosMvpView> presenter) {
        instance.presenter = presenter;
    }
}
