/*
 * Implements ActivityComponent by building every provider chain once and then serving injections
 * from it. Builder collects the ActivityModule and the ApplicationComponent, build rejects a
 * missing one, and the private constructor runs initialize, which assigns each provider field in
 * dependency order: the DataManager provider, then for each screen a presenter factory fed by it,
 * then, for interface-bound presenters, an ActivityModule factory wrapped in DoubleCheck. Each
 * inject method afterwards only calls get on one field and hands the result to its target, so the
 * provider fields and the DoubleCheck caches are all the state the component holds.
 */
package com.obmeno.albcupid.injection.component;

import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.injection.module.ActivityModule;
import com.obmeno.albcupid.injection.module.ActivityModule_ProvideChatsMvpPresenterFactory;
import com.obmeno.albcupid.injection.module.ActivityModule_ProvideCrushesMvpPresenterFactory;
import com.obmeno.albcupid.injection.module.ActivityModule_ProvideDetailsMvpPresenterFactory;
import com.obmeno.albcupid.injection.module.ActivityModule_ProvideLoginMvpPresenterFactory;
import com.obmeno.albcupid.injection.module.ActivityModule_ProvideMainMvpPresenterFactory;
import com.obmeno.albcupid.injection.module.ActivityModule_ProvideMatchesMvpPresenterFactory;
import com.obmeno.albcupid.injection.module.ActivityModule_ProvideMessagesMvpPresenterFactory;
import com.obmeno.albcupid.injection.module.ActivityModule_ProvidePhotosMvpPresenterFactory;
import com.obmeno.albcupid.injection.module.ActivityModule_ProvidePreferencesMvpPresenterFactory;
import com.obmeno.albcupid.injection.module.ActivityModule_ProvideProfileMvpPresenterFactory;
import com.obmeno.albcupid.injection.module.ActivityModule_ProvideRegisterWithEmailMvpPresenterFactory;
import com.obmeno.albcupid.injection.module.ActivityModule_ProvideShopMvpPresenterFactory;
import com.obmeno.albcupid.injection.module.ActivityModule_ProvideVerifyMvpPresenterFactory;
import com.obmeno.albcupid.injection.module.ActivityModule_ProvideWelcomeMvpPresenterFactory;
import com.obmeno.albcupid.ui.chats.ChatsFragment;
import com.obmeno.albcupid.ui.chats.ChatsFragment_MembersInjector;
import com.obmeno.albcupid.ui.chats.ChatsMvpPresenter;
import com.obmeno.albcupid.ui.chats.ChatsMvpView;
import com.obmeno.albcupid.ui.chats.ChatsPresenter;
import com.obmeno.albcupid.ui.chats.ChatsPresenter_Factory;
import com.obmeno.albcupid.ui.chats.messages.MessagesActivity;
import com.obmeno.albcupid.ui.chats.messages.MessagesActivity_MembersInjector;
import com.obmeno.albcupid.ui.chats.messages.MessagesMvpPresenter;
import com.obmeno.albcupid.ui.chats.messages.MessagesMvpView;
import com.obmeno.albcupid.ui.chats.messages.MessagesPresenter;
import com.obmeno.albcupid.ui.chats.messages.MessagesPresenter_Factory;
import com.obmeno.albcupid.ui.crushes.CrushesFragment;
import com.obmeno.albcupid.ui.crushes.CrushesFragment_MembersInjector;
import com.obmeno.albcupid.ui.crushes.CrushesMvpPresenter;
import com.obmeno.albcupid.ui.crushes.CrushesMvpView;
import com.obmeno.albcupid.ui.crushes.CrushesPresenter;
import com.obmeno.albcupid.ui.crushes.CrushesPresenter_Factory;
import com.obmeno.albcupid.ui.login.LoginActivity;
import com.obmeno.albcupid.ui.login.LoginActivity_MembersInjector;
import com.obmeno.albcupid.ui.login.LoginMvpPresenter;
import com.obmeno.albcupid.ui.login.LoginMvpView;
import com.obmeno.albcupid.ui.login.LoginPresenter;
import com.obmeno.albcupid.ui.login.LoginPresenter_Factory;
import com.obmeno.albcupid.ui.login.email.RegisterActivity;
import com.obmeno.albcupid.ui.login.email.RegisterActivity_MembersInjector;
import com.obmeno.albcupid.ui.login.email.RegisterMvpPresenter;
import com.obmeno.albcupid.ui.login.email.RegisterMvpView;
import com.obmeno.albcupid.ui.login.email.RegisterPresenter;
import com.obmeno.albcupid.ui.login.email.RegisterPresenter_Factory;
import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.ui.main.MainActivity_MembersInjector;
import com.obmeno.albcupid.ui.main.MainMvpPresenter;
import com.obmeno.albcupid.ui.main.MainMvpView;
import com.obmeno.albcupid.ui.main.MainPresenter;
import com.obmeno.albcupid.ui.main.MainPresenter_Factory;
import com.obmeno.albcupid.ui.matches.MatchesFragment;
import com.obmeno.albcupid.ui.matches.MatchesFragment_MembersInjector;
import com.obmeno.albcupid.ui.matches.MatchesMvpPresenter;
import com.obmeno.albcupid.ui.matches.MatchesMvpView;
import com.obmeno.albcupid.ui.matches.MatchesPresenter;
import com.obmeno.albcupid.ui.matches.MatchesPresenter_Factory;
import com.obmeno.albcupid.ui.profiles.ProfileFragment;
import com.obmeno.albcupid.ui.profiles.ProfileFragment_MembersInjector;
import com.obmeno.albcupid.ui.profiles.ProfileMvpPresenter;
import com.obmeno.albcupid.ui.profiles.ProfileMvpView;
import com.obmeno.albcupid.ui.profiles.ProfilePresenter;
import com.obmeno.albcupid.ui.profiles.ProfilePresenter_Factory;
import com.obmeno.albcupid.ui.profiles.edit.ProfileEditActivity;
import com.obmeno.albcupid.ui.profiles.edit.details.DetailsFragment;
import com.obmeno.albcupid.ui.profiles.edit.details.DetailsFragment_MembersInjector;
import com.obmeno.albcupid.ui.profiles.edit.details.DetailsMvpPresenter;
import com.obmeno.albcupid.ui.profiles.edit.details.DetailsMvpView;
import com.obmeno.albcupid.ui.profiles.edit.details.DetailsPresenter;
import com.obmeno.albcupid.ui.profiles.edit.details.DetailsPresenter_Factory;
import com.obmeno.albcupid.ui.profiles.edit.details.location.LocationActivity;
import com.obmeno.albcupid.ui.profiles.edit.details.location.LocationActivity_MembersInjector;
import com.obmeno.albcupid.ui.profiles.edit.details.location.LocationMvpView;
import com.obmeno.albcupid.ui.profiles.edit.details.location.LocationPresenter;
import com.obmeno.albcupid.ui.profiles.edit.details.location.LocationPresenter_Factory;
import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosFragment;
import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosFragment_MembersInjector;
import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosMvpPresenter;
import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosMvpView;
import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosPresenter;
import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosPresenter_Factory;
import com.obmeno.albcupid.ui.profiles.edit.photos.albums.AlbumFragment;
import com.obmeno.albcupid.ui.profiles.edit.photos.albums.AlbumFragment_MembersInjector;
import com.obmeno.albcupid.ui.profiles.edit.photos.albums.AlbumPhotosFragment;
import com.obmeno.albcupid.ui.profiles.edit.preferences.PreferencesFragment;
import com.obmeno.albcupid.ui.profiles.edit.preferences.PreferencesFragment_MembersInjector;
import com.obmeno.albcupid.ui.profiles.edit.preferences.PreferencesMvpPresenter;
import com.obmeno.albcupid.ui.profiles.edit.preferences.PreferencesMvpView;
import com.obmeno.albcupid.ui.profiles.edit.preferences.PreferencesPresenter;
import com.obmeno.albcupid.ui.profiles.edit.preferences.PreferencesPresenter_Factory;
import com.obmeno.albcupid.ui.settings.SettingsActivity;
import com.obmeno.albcupid.ui.settings.SettingsActivity_MembersInjector;
import com.obmeno.albcupid.ui.settings.SettingsMvpView;
import com.obmeno.albcupid.ui.settings.SettingsPresenter;
import com.obmeno.albcupid.ui.settings.SettingsPresenter_Factory;
import com.obmeno.albcupid.ui.settings.email.VerifyEmailActivity;
import com.obmeno.albcupid.ui.settings.email.VerifyEmailActivity_MembersInjector;
import com.obmeno.albcupid.ui.settings.email.VerifyEmailMvpView;
import com.obmeno.albcupid.ui.settings.email.VerifyEmailPresenter;
import com.obmeno.albcupid.ui.settings.email.VerifyEmailPresenter_Factory;
import com.obmeno.albcupid.ui.shop.ShopActivity;
import com.obmeno.albcupid.ui.shop.ShopActivity_MembersInjector;
import com.obmeno.albcupid.ui.shop.ShopMvpPresenter;
import com.obmeno.albcupid.ui.shop.ShopMvpView;
import com.obmeno.albcupid.ui.shop.ShopPresenter;
import com.obmeno.albcupid.ui.shop.ShopPresenter_Factory;
import com.obmeno.albcupid.ui.verify.VerifyActivity;
import com.obmeno.albcupid.ui.verify.VerifyActivity_MembersInjector;
import com.obmeno.albcupid.ui.verify.VerifyMvpPresenter;
import com.obmeno.albcupid.ui.verify.VerifyMvpView;
import com.obmeno.albcupid.ui.verify.VerifyPresenter;
import com.obmeno.albcupid.ui.verify.VerifyPresenter_Factory;
import com.obmeno.albcupid.ui.welcome.WelcomeActivity;
import com.obmeno.albcupid.ui.welcome.WelcomeMvpPresenter;
import com.obmeno.albcupid.ui.welcome.WelcomeMvpView;
import com.obmeno.albcupid.ui.welcome.WelcomePresenter;
import com.obmeno.albcupid.ui.welcome.WelcomePresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Per-activity component. The DataManager comes from the application component, so every activity
 * shares the application's one instance. Each presenter bound to its interface type
 * (XMvpPresenter, @PerActivity) is created at most once per component instance, so an activity
 * and the fragments it hosts share it. Presenters injected by their class (location, settings,
 * email verification) are unscoped and built anew on each injection.
 */
public final class DaggerActivityComponent implements ActivityComponent {

    /**
     * Adapter over the application component and the single input to every presenter factory in
     * this class.
     */
    public Provider<DataManager> getDataManagerProvider;
    /**
     * Unscoped link of the Main chain; it is read only by the wrapper in the next field, never by
     * an inject method.
     */
    public Provider<MainPresenter<MainMvpView>> mainPresenterProvider;
    /**
     * Caching link that inject(MainActivity) reads; typed by the presenter interface, so the
     * activity sees only MainMvpPresenter.
     */
    public Provider<MainMvpPresenter<MainMvpView>> provideMainMvpPresenterProvider;
    public Provider<LoginPresenter<LoginMvpView>> loginPresenterProvider;
    public Provider<LoginMvpPresenter<LoginMvpView>> provideLoginMvpPresenterProvider;
    public Provider<RegisterPresenter<RegisterMvpView>> registerPresenterProvider;
    /**
     * Named after the module's RegisterWithEmail binding; inject(RegisterActivity) reads it.
     */
    public Provider<RegisterMvpPresenter<RegisterMvpView>> provideRegisterWithEmailMvpPresenterProvider;
    public Provider<WelcomePresenter<WelcomeMvpView>> welcomePresenterProvider;
    public Provider<WelcomeMvpPresenter<WelcomeMvpView>> provideWelcomeMvpPresenterProvider;
    public Provider<MessagesPresenter<MessagesMvpView>> messagesPresenterProvider;
    public Provider<MessagesMvpPresenter<MessagesMvpView>> provideMessagesMvpPresenterProvider;
    public Provider<ShopPresenter<ShopMvpView>> shopPresenterProvider;
    public Provider<ShopMvpPresenter<ShopMvpView>> provideShopMvpPresenterProvider;
    public Provider<VerifyPresenter<VerifyMvpView>> verifyPresenterProvider;
    /**
     * Caching link read only by inject(VerifyActivity), separate from the unscoped verifyEmail
     * provider below.
     */
    public Provider<VerifyMvpPresenter<VerifyMvpView>> provideVerifyMvpPresenterProvider;
    public Provider<MatchesPresenter<MatchesMvpView>> matchesPresenterProvider;
    public Provider<MatchesMvpPresenter<MatchesMvpView>> provideMatchesMvpPresenterProvider;
    public Provider<CrushesPresenter<CrushesMvpView>> crushesPresenterProvider;
    public Provider<CrushesMvpPresenter<CrushesMvpView>> provideCrushesMvpPresenterProvider;
    public Provider<ChatsPresenter<ChatsMvpView>> chatsPresenterProvider;
    public Provider<ChatsMvpPresenter<ChatsMvpView>> provideChatsMvpPresenterProvider;
    public Provider<ProfilePresenter<ProfileMvpView>> profilePresenterProvider;
    public Provider<ProfileMvpPresenter<ProfileMvpView>> provideProfileMvpPresenterProvider;
    public Provider<DetailsPresenter<DetailsMvpView>> detailsPresenterProvider;
    public Provider<DetailsMvpPresenter<DetailsMvpView>> provideDetailsMvpPresenterProvider;
    public Provider<PhotosPresenter<PhotosMvpView>> photosPresenterProvider;
    /**
     * Read by two inject methods, PhotosFragment's and AlbumFragment's, so within one component
     * they get one shared presenter object.
     */
    public Provider<PhotosMvpPresenter<PhotosMvpView>> providePhotosMvpPresenterProvider;
    public Provider<PreferencesPresenter<PreferencesMvpView>> preferencesPresenterProvider;
    /**
     * Caching link read only by inject(PreferencesFragment).
     */
    public Provider<PreferencesMvpPresenter<PreferencesMvpView>> providePreferencesMvpPresenterProvider;
    /**
     * This field and the two after it are read directly by their inject methods with no caching
     * link, and they are typed by concrete presenter class because no ActivityModule binding
     * stands between them and their targets.
     */
    public Provider<LocationPresenter<LocationMvpView>> locationPresenterProvider;
    public Provider<SettingsPresenter<SettingsMvpView>> settingsPresenterProvider;
    public Provider<VerifyEmailPresenter<VerifyEmailMvpView>> verifyEmailPresenterProvider;

    /**
     * Private so that only Builder.build creates instances, after its null checks, which
     * guarantees initialize sees both dependencies set.
     */
    private DaggerActivityComponent(Builder builder) {
        // All wiring runs eagerly here, so a component is fully usable as soon as build returns.
        initialize(builder);
    }

    /**
     * Each call starts a fresh builder; each component it builds has its own DoubleCheck caches,
     * so presenters never cross components.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each presenter provider is built from getDataManagerProvider, so that one is assigned first.
     * The DoubleCheck wrappers keep the first presenter they hand out.
     */
    private void initialize(final Builder builder) {
        // Stores only the component reference; getDataManager is not called here but on each get
        // of this provider.
        this.getDataManagerProvider = new GetDataManagerProvider(builder.applicationComponent);
        // Assigned before its wrapper in the next statement, which captures this provider as an
        // argument; with the two swapped, the wrapper would capture null.
        this.mainPresenterProvider = MainPresenter_Factory.create(getDataManagerProvider);
        // DoubleCheck stores the first result behind thread-safe double-checked locking: the first
        // get runs the module factory with mainPresenterProvider, and later gets return that same
        // object. Example: MainActivity injected twice through one component receives one
        // presenter both times.
        this.provideMainMvpPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideMainMvpPresenterFactory.create(
                        builder.activityModule, mainPresenterProvider));
        // Same three-step pattern for each screen below: DataManager provider, then unscoped
        // presenter factory, then cached module binding.
        this.loginPresenterProvider = LoginPresenter_Factory.create(getDataManagerProvider);
        this.provideLoginMvpPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideLoginMvpPresenterFactory.create(
                        builder.activityModule, loginPresenterProvider));
        this.registerPresenterProvider = RegisterPresenter_Factory.create(getDataManagerProvider);
        // The module method is ProvideRegisterWithEmail, yet the presenter it caches is
        // RegisterPresenter for RegisterActivity.
        this.provideRegisterWithEmailMvpPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideRegisterWithEmailMvpPresenterFactory.create(
                        builder.activityModule, registerPresenterProvider));
        // WelcomeActivity later receives this wrapper's value through a direct field write in
        // inject(WelcomeActivity).
        this.welcomePresenterProvider = WelcomePresenter_Factory.create(getDataManagerProvider);
        this.provideWelcomeMvpPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideWelcomeMvpPresenterFactory.create(
                        builder.activityModule, welcomePresenterProvider));
        this.messagesPresenterProvider = MessagesPresenter_Factory.create(getDataManagerProvider);
        this.provideMessagesMvpPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideMessagesMvpPresenterFactory.create(
                        builder.activityModule, messagesPresenterProvider));
        this.shopPresenterProvider = ShopPresenter_Factory.create(getDataManagerProvider);
        this.provideShopMvpPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideShopMvpPresenterFactory.create(
                        builder.activityModule, shopPresenterProvider));
        // Verify presenter chain; its wrapper feeds only VerifyActivity.
        this.verifyPresenterProvider = VerifyPresenter_Factory.create(getDataManagerProvider);
        this.provideVerifyMvpPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideVerifyMvpPresenterFactory.create(
                        builder.activityModule, verifyPresenterProvider));
        this.matchesPresenterProvider = MatchesPresenter_Factory.create(getDataManagerProvider);
        this.provideMatchesMvpPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideMatchesMvpPresenterFactory.create(
                        builder.activityModule, matchesPresenterProvider));
        this.crushesPresenterProvider = CrushesPresenter_Factory.create(getDataManagerProvider);
        this.provideCrushesMvpPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideCrushesMvpPresenterFactory.create(
                        builder.activityModule, crushesPresenterProvider));
        // Chats, crushes and matches presenters are separate chains, so injecting the three
        // fragments through one component yields three distinct presenters.
        this.chatsPresenterProvider = ChatsPresenter_Factory.create(getDataManagerProvider);
        this.provideChatsMvpPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideChatsMvpPresenterFactory.create(
                        builder.activityModule, chatsPresenterProvider));
        this.profilePresenterProvider = ProfilePresenter_Factory.create(getDataManagerProvider);
        this.provideProfileMvpPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideProfileMvpPresenterFactory.create(
                        builder.activityModule, profilePresenterProvider));
        this.detailsPresenterProvider = DetailsPresenter_Factory.create(getDataManagerProvider);
        this.provideDetailsMvpPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvideDetailsMvpPresenterFactory.create(
                        builder.activityModule, detailsPresenterProvider));
        this.photosPresenterProvider = PhotosPresenter_Factory.create(getDataManagerProvider);
        // The photos wrapper is the only one in this class read by two inject methods.
        this.providePhotosMvpPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvidePhotosMvpPresenterFactory.create(
                        builder.activityModule, photosPresenterProvider));
        // Preferences presenter chain; its cached value goes only to PreferencesFragment.
        this.preferencesPresenterProvider = PreferencesPresenter_Factory.create(getDataManagerProvider);
        this.providePreferencesMvpPresenterProvider = DoubleCheck.provider(
                ActivityModule_ProvidePreferencesMvpPresenterFactory.create(
                        builder.activityModule, preferencesPresenterProvider));
        // The last three factories get no module binding and no DoubleCheck; since nothing else in
        // initialize reads them, their order among themselves does not matter.
        this.locationPresenterProvider = LocationPresenter_Factory.create(getDataManagerProvider);
        this.settingsPresenterProvider = SettingsPresenter_Factory.create(getDataManagerProvider);
        this.verifyEmailPresenterProvider = VerifyEmailPresenter_Factory.create(getDataManagerProvider);
    }

    /**
     * Repeated calls through one component hand the activity the same cached presenter; a
     * component built for a new activity instance hands out a new one.
     */
    @Override
    public void inject(MainActivity activity) {
        // The presenter is fetched before the activity is touched, so a failure building it leaves
        // the activity's field unchanged.
        MainActivity_MembersInjector.injectMPresenter(activity, provideMainMvpPresenterProvider.get());
    }

    @Override
    public void inject(LoginActivity activity) {
        // Scoped like Main: the login presenter is created on the first call and reused
        // afterwards.
        LoginActivity_MembersInjector.injectMPresenter(activity, provideLoginMvpPresenterProvider.get());
    }

    @Override
    public void inject(RegisterActivity activity) {
        // Only this method reads the RegisterWithEmail wrapper, so its presenter reaches
        // RegisterActivity alone.
        RegisterActivity_MembersInjector.injectMPresenter(
                activity, provideRegisterWithEmailMvpPresenterProvider.get());
    }

    /**
     * WelcomeActivity has no members injector class, so its one field is set here.
     */
    @Override
    public void inject(WelcomeActivity activity) {
        // A direct field write instead of a members injector, so renaming or hiding that field
        // breaks this line.
        activity.presenter = provideWelcomeMvpPresenterProvider.get();
    }

    @Override
    public void inject(MessagesActivity activity) {
        MessagesActivity_MembersInjector.injectMPresenter(
                activity, provideMessagesMvpPresenterProvider.get());
    }

    @Override
    public void inject(ShopActivity activity) {
        // Shop presenter follows the same cached path; a second ShopActivity injected through this
        // component gets the first one's presenter.
        ShopActivity_MembersInjector.injectMPresenter(activity, provideShopMvpPresenterProvider.get());
    }

    @Override
    public void inject(VerifyActivity activity) {
        // Cached like Shop: the first call creates the verify presenter, later calls through this
        // component return it.
        VerifyActivity_MembersInjector.injectMPresenter(activity, provideVerifyMvpPresenterProvider.get());
    }

    @Override
    public void inject(SettingsActivity activity) {
        // Receives the concrete SettingsPresenter type, since no interface binding exists for it
        // in this component.
        SettingsActivity_MembersInjector.injectMPresenter(activity, settingsPresenterProvider.get());
    }

    @Override
    public void inject(VerifyEmailActivity activity) {
        VerifyEmailActivity_MembersInjector.injectMPresenter(activity, verifyEmailPresenterProvider.get());
    }

    /**
     * ProfileEditActivity has no injected members.
     */
    @Override
    public void inject(ProfileEditActivity activity) {}

    @Override
    public void inject(LocationActivity activity) {
        // The location presenter also skips ActivityModule, so ActivityModule has no say in how it
        // is built.
        LocationActivity_MembersInjector.injectMPresenter(activity, locationPresenterProvider.get());
    }

    @Override
    public void inject(MatchesFragment fragment) {
        // Fragment injections read the same kind of cached wrapper; a matches fragment re-injected
        // through the same component gets its earlier presenter back.
        MatchesFragment_MembersInjector.injectMPresenter(fragment, provideMatchesMvpPresenterProvider.get());
    }

    @Override
    public void inject(CrushesFragment fragment) {
        CrushesFragment_MembersInjector.injectMPresenter(fragment, provideCrushesMvpPresenterProvider.get());
    }

    @Override
    public void inject(ChatsFragment fragment) {
        // The chats presenter is cached separately from the messages presenter, so ChatsFragment
        // and MessagesActivity never share one object.
        ChatsFragment_MembersInjector.injectMPresenter(fragment, provideChatsMvpPresenterProvider.get());
    }

    @Override
    public void inject(ProfileFragment fragment) {
        // ProfileFragment's presenter comes from its own cached chain, separate from
        // ProfileEditActivity, which gets nothing injected.
        ProfileFragment_MembersInjector.injectMPresenter(fragment, provideProfileMvpPresenterProvider.get());
    }

    @Override
    public void inject(DetailsFragment fragment) {
        // Details presenter, cached per component; it stays a separate object from the photos and
        // preferences presenters even when all three fragments are injected through one component.
        DetailsFragment_MembersInjector.injectMPresenter(fragment, provideDetailsMvpPresenterProvider.get());
    }

    @Override
    public void inject(PhotosFragment fragment) {
        // PhotosFragment reads the same wrapper as AlbumFragment, so it may receive a presenter
        // that the album fragment's injection created.
        PhotosFragment_MembersInjector.injectMPresenter(fragment, providePhotosMvpPresenterProvider.get());
    }

    @Override
    public void inject(PreferencesFragment fragment) {
        PreferencesFragment_MembersInjector.injectMPresenter(
                fragment, providePreferencesMvpPresenterProvider.get());
    }

    @Override
    public void inject(AlbumFragment fragment) {
        // Reads the photos wrapper, not a separate album one: whichever of PhotosFragment or
        // AlbumFragment is injected first through this component creates the presenter, and the
        // other receives that same object.
        AlbumFragment_MembersInjector.injectMPresenter(fragment, providePhotosMvpPresenterProvider.get());
    }

    /**
     * AlbumPhotosFragment has no injected members.
     */
    @Override
    public void inject(AlbumPhotosFragment fragment) {}

    /**
     * Reads the DataManager from the application component on every get. A null DataManager
     * throws NullPointerException.
     */
    private static final class GetDataManagerProvider implements Provider<DataManager> {
        /**
         * Set once in the constructor and never replaced; every DataManager request in this
         * component goes through it.
         */
        private final ApplicationComponent applicationComponent;

        GetDataManagerProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        /**
         * No caching here: each get repeats the component call and returns whatever that call
         * yields.
         */
        @Override
        public DataManager get() {
            // A null result fails at the moment this get is called, not when the component is
            // built, since build only wires providers and never calls get.
            return Preconditions.checkNotNull(
                    applicationComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fields are public and can be set without the setters' null checks, but build still rejects
     * any left null.
     */
    public static final class Builder {
        public ActivityModule activityModule;
        public ApplicationComponent applicationComponent;

        /**
         * Private so builders come only from builder().
         */
        private Builder() {}

        /**
         * Both the activity module and the application component are required. A missing one
         * throws IllegalStateException here.
         */
        public ActivityComponent build() {
            // Checked in this order, so when both are missing the message names ActivityModule
            // only.
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // The builder is passed whole; initialize reads its two fields and keeps no reference
            // to it, so later changes to the builder do not affect this component.
            return new DaggerActivityComponent(this);
        }

        /**
         * A later call replaces the earlier module; returns this for chaining.
         */
        public Builder activityModule(ActivityModule activityModule) {
            // checkNotNull throws NullPointerException for null, so a null module fails here
            // instead of at build.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Same rule as activityModule: null throws at once, and a repeat call replaces the
            // earlier component.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
