/*
 * Supplies the activity stored in an ActivityModule, failing instead of returning null. get goes
 * through the static proxy, which reads the module's public field, and checkNotNull turns a null
 * activity into a NullPointerException.
 */
package com.obmeno.albcupid.injection.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory implements Factory<AppCompatActivity> {
    public final ActivityModule module;

    public ActivityModule_ProvideActivityFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public AppCompatActivity get() {
        return Preconditions.checkNotNull(
                ActivityModule_ProvideActivityFactory.proxyProvideActivity(module),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Nothing is cached, so each get re-reads module.activity and reflects any reassignment of
     * that public field.
     */
    public static Factory<AppCompatActivity> create(ActivityModule module) {
        return new ActivityModule_ProvideActivityFactory(module);
    }

    public static AppCompatActivity proxyProvideActivity(ActivityModule instance) {
        return instance.activity;
    }
}
