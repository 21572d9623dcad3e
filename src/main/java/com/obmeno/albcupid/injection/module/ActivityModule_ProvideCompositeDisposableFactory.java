/*
 * Supplies a CompositeDisposable for activity-scoped code. The proxy checks that the module is
 * non-null and constructs a new container on each call, and get adds the usual null-result check.
 */
package com.obmeno.albcupid.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

public final class ActivityModule_ProvideCompositeDisposableFactory
        implements Factory<CompositeDisposable> {
    public final ActivityModule module;

    public ActivityModule_ProvideCompositeDisposableFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public CompositeDisposable get() {
        return Preconditions.checkNotNull(
                ActivityModule_ProvideCompositeDisposableFactory.proxyProvideCompositeDisposable(
                        module),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CompositeDisposable> create(
            ActivityModule module) {
        return new ActivityModule_ProvideCompositeDisposableFactory(module);
    }

    public static CompositeDisposable proxyProvideCompositeDisposable(ActivityModule instance) {
        Objects.requireNonNull(instance);
        // Each call yields a separate instance, so disposing one container never clears another
        // caller's subscriptions.
        return new CompositeDisposable();
    }
}
