/*
 * Declares the per-activity Dagger graph: each inject overload fills the injected members of one
 * activity or fragment type, with ActivityModule supplying presenter bindings and
 * ApplicationComponent supplying only what its provision methods expose. Because of @PerActivity,
 * scoped presenters live as long as one component instance. Java picks the overload from the
 * static type passed, so a subclass passed as its own type needs its own method.
 */
package com.obmeno.albcupid.injection.component;

import com.obmeno.albcupid.injection.annotation.PerActivity;
import com.obmeno.albcupid.injection.module.ActivityModule;
import com.obmeno.albcupid.ui.chats.ChatsFragment;
import com.obmeno.albcupid.ui.chats.messages.MessagesActivity;
import com.obmeno.albcupid.ui.crushes.CrushesFragment;
import com.obmeno.albcupid.ui.login.LoginActivity;
import com.obmeno.albcupid.ui.login.email.RegisterActivity;
import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.ui.matches.MatchesFragment;
import com.obmeno.albcupid.ui.profiles.ProfileFragment;
import com.obmeno.albcupid.ui.profiles.edit.ProfileEditActivity;
import com.obmeno.albcupid.ui.profiles.edit.details.DetailsFragment;
import com.obmeno.albcupid.ui.profiles.edit.details.location.LocationActivity;
import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosFragment;
import com.obmeno.albcupid.ui.profiles.edit.photos.albums.AlbumFragment;
import com.obmeno.albcupid.ui.profiles.edit.photos.albums.AlbumPhotosFragment;
import com.obmeno.albcupid.ui.profiles.edit.preferences.PreferencesFragment;
import com.obmeno.albcupid.ui.settings.SettingsActivity;
import com.obmeno.albcupid.ui.settings.email.VerifyEmailActivity;
import com.obmeno.albcupid.ui.shop.ShopActivity;
import com.obmeno.albcupid.ui.verify.VerifyActivity;
import com.obmeno.albcupid.ui.welcome.WelcomeActivity;

import dagger.Component;

/**
 * One per activity, built by BaseActivity. Its fragments inject through their activity's
 * component, so they share its per-activity presenters.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Until this runs, the activity's injected presenter is unset; a type with no method here
     * cannot be injected by this component.
     */
    void inject(MainActivity activity);

    void inject(LoginActivity activity);

    void inject(RegisterActivity activity);

    void inject(WelcomeActivity activity);

    void inject(MessagesActivity activity);

    void inject(ShopActivity activity);

    void inject(VerifyActivity activity);

    void inject(SettingsActivity activity);

    void inject(VerifyEmailActivity activity);

    void inject(ProfileEditActivity activity);

    void inject(LocationActivity activity);

    void inject(MatchesFragment fragment);

    void inject(CrushesFragment fragment);

    void inject(ChatsFragment fragment);

    void inject(ProfileFragment fragment);

    void inject(DetailsFragment fragment);

    void inject(PhotosFragment fragment);

    void inject(PreferencesFragment fragment);

    /**
     * DaggerActivityComponent gives it the same photos presenter object that PhotosFragment
     * receives through the same component.
     */
    void inject(AlbumFragment fragment);

    /**
     * The implementation of this overload sets nothing, so calling it leaves the fragment
     * unchanged.
     */
    void inject(AlbumPhotosFragment fragment);
}
