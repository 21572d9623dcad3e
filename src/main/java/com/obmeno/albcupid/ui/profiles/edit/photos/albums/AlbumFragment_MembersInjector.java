/*
 * Supplies AlbumFragment's mPresenter for Dagger. injectMembers asks the provider for a presenter
 * on every call and writes it into the field through injectMPresenter, which can also be called
 * directly with a ready instance.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos.albums;

import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosMvpPresenter;
import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumFragment_MembersInjector implements MembersInjector<AlbumFragment> {
    public final Provider<PhotosMvpPresenter<PhotosMvpView>> presenterProvider;

    public AlbumFragment_MembersInjector(
            Provider<PhotosMvpPresenter<PhotosMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AlbumFragment> create(
            Provider<PhotosMvpPresenter<PhotosMvpView>> presenterProvider) {
        return new AlbumFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AlbumFragment instance) {
        // Whether repeated calls share one presenter depends on the provider's scope, not on this
        // class.
        injectMPresenter(instance, presenterProvider.get());
    }

    public static void injectMPresenter(AlbumFragment instance, PhotosMvpPresenter<PhotosMvpView> mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
