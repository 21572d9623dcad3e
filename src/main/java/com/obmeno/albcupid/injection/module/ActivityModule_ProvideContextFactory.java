/*
 * Supplies the module's activity typed as Context. It reads the same field as the activity
 * factory, so both resolve to the same object, and get rejects a null activity.
 */
package com.obmeno.albcupid.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideContextFactory implements Factory<Context> {
    public final ActivityModule module;

    public ActivityModule_ProvideContextFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(
                ActivityModule_ProvideContextFactory.proxyProvideContext(module),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ActivityModule module) {
        return new ActivityModule_ProvideContextFactory(module);
    }

    /**
     * There is no requireNonNull here; a null module fails with a NullPointerException on the
     * field access.
     */
    public static Context proxyProvideContext(ActivityModule instance) {
        return instance.activity;
    }
}
