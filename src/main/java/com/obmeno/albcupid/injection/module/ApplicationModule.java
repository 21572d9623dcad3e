package com.obmeno.albcupid.injection.module;

import android.app.Application;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Holds the application that the application-wide factories hand out, both as Application and
 * as Context.
 */
@dagger.Module
public class ApplicationModule {

    public Application mApplication;

    public ApplicationModule(Application application) {
        this.mApplication = application;
    }

    /**
     * The app ships no font, so no default font path is set.
     */
    public CalligraphyConfig calligraphyDefaultConfig() {
        return new CalligraphyConfig.Builder().build();
    }
}
