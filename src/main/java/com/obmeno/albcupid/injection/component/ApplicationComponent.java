/*
 * Root Dagger graph at @Singleton scope, built from ApplicationModule: its inject methods fill the
 * app object and the token service, and its provision methods are the only bindings a dependent
 * component can read, as DaggerActivityComponent does through getDataManager.
 */
package com.obmeno.albcupid.injection.component;

import android.app.Application;
import android.content.Context;

import com.obmeno.albcupid.MvpApp;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.ApiHelper;
import com.obmeno.albcupid.data.prefs.PreferencesHelper;
import com.obmeno.albcupid.injection.annotation.ApplicationContext;
import com.obmeno.albcupid.injection.module.ApplicationModule;
import com.obmeno.albcupid.service.FirebaseDeviceRegistrationTokenService;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application graph; DaggerApplicationComponent implements it.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(MvpApp mvpApp);

    void inject(FirebaseDeviceRegistrationTokenService firebaseDeviceRegistrationTokenService);

    Application application();

    @ApplicationContext
    Context context();

    ApiHelper getApiHelper();

    DataManager getDataManager();

    PreferencesHelper getPreferencesHelper();
}
