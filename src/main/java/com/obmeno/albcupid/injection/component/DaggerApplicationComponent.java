/*
 * Builds the app-wide dependency graph from an ApplicationModule and hands out shared data-layer
 * objects. The Builder requires a module before build. initialize then wires the providers in
 * dependency order: context from the module, preferences helper on context, API helper on
 * preferences, and data manager on both. The three data-layer providers are wrapped in
 * DoubleCheck, so each object is created once per component and then reused. The inject methods
 * put that single DataManager into an app or service instance, while application() and context()
 * read straight from the module on each call.
 */
package com.obmeno.albcupid.injection.component;

import android.app.Application;
import android.content.Context;

import com.obmeno.albcupid.MvpApp;
import com.obmeno.albcupid.MvpApp_MembersInjector;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.DataManager_Factory;
import com.obmeno.albcupid.data.network.ApiHelper;
import com.obmeno.albcupid.data.network.ApiHelper_Factory;
import com.obmeno.albcupid.data.prefs.PreferencesHelper;
import com.obmeno.albcupid.data.prefs.PreferencesHelper_Factory;
import com.obmeno.albcupid.injection.module.ApplicationModule;
import com.obmeno.albcupid.injection.module.ApplicationModule_ProvideApplicationFactory;
import com.obmeno.albcupid.injection.module.ApplicationModule_ProvideContextFactory;
import com.obmeno.albcupid.service.FirebaseDeviceRegistrationTokenService;
import com.obmeno.albcupid.service.FirebaseDeviceRegistrationTokenService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {

    public Provider<Context> contextProvider;
    public Provider<PreferencesHelper> preferencesHelperProvider;
    public Provider<ApiHelper> apiHelperProvider;
    public Provider<DataManager> dataManagerProvider;
    public ApplicationModule applicationModule;
    
    private DaggerApplicationComponent(Builder builder) {
        initialize(builder);
    }
    
    public static Builder builder() {
        return new Builder();
    }
    
    
    /**
     * Order matters: each factory is created from provider fields set just above it, so moving a
     * line up would pass a still-null provider into create.
     */
    private void initialize(final Builder builder) {
        // Left unwrapped, so every get asks the module again instead of caching the Context.
        this.contextProvider =
                ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
        this.preferencesHelperProvider =
                DoubleCheck.provider(PreferencesHelper_Factory.create(contextProvider));
        this.apiHelperProvider = DoubleCheck.provider(ApiHelper_Factory.create(preferencesHelperProvider));
        this.dataManagerProvider =
                DoubleCheck.provider(
                        DataManager_Factory.create(preferencesHelperProvider, apiHelperProvider));
        // Kept for application() and context(), which call the module's proxies directly rather
        // than going through a provider.
        this.applicationModule = builder.applicationModule;
    }

    
    
    @Override
    public void inject(MvpApp mvpApp) {
        injectMvpApp(mvpApp);
    }

    @Override
    public void inject(FirebaseDeviceRegistrationTokenService firebaseDeviceRegistrationTokenService) {
        injectFirebaseDeviceRegistrationTokenService(firebaseDeviceRegistrationTokenService);
    }

    @Override
    public Application application() {
        // A null from the module becomes a NullPointerException with this message rather than
        // being returned.
        return Preconditions.checkNotNull(
                ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule),
                "Cannot return null from a non-@Nullable @Provides method");    }

    @Override
    public Context context() {
        return Preconditions.checkNotNull(
                ApplicationModule_ProvideContextFactory.proxyProvideContext(applicationModule),
                "Cannot return null from a non-@Nullable @Provides method");    }

    @Override
    public ApiHelper getApiHelper() {
        // The first call builds the ApiHelper, and the PreferencesHelper too if it does not exist
        // yet; later calls return the same instance.
        return apiHelperProvider.get();
    }

    @Override
    public DataManager getDataManager() {
        return dataManagerProvider.get();
    }

    @Override
    public PreferencesHelper getPreferencesHelper() {
        return preferencesHelperProvider.get();
    }

    private MvpApp injectMvpApp(MvpApp instance) {
        // Writes the cached DataManager into the app's field, so the app and the service share one
        // instance.
        MvpApp_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
        return instance;
    }

    private FirebaseDeviceRegistrationTokenService injectFirebaseDeviceRegistrationTokenService(FirebaseDeviceRegistrationTokenService instance) {
        FirebaseDeviceRegistrationTokenService_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
        return instance;
    }

    public static final class Builder {
        public ApplicationModule applicationModule;

        private Builder() {}

        /**
         * A builder whose setter was never called fails here with IllegalStateException naming the
         * module class.
         */
        public ApplicationComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // A null argument is rejected immediately with NullPointerException, so build's check
            // only catches a setter that was never called.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }
}
