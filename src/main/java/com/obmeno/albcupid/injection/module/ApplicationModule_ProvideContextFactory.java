/*
 * Offers the module's mApplication as the Context binding, the same field that
 * ApplicationModule_ProvideApplicationFactory returns as Application. get() throws a
 * NullPointerException with a message when the field is null, while proxyProvideContext returns it
 * unchecked.
 */
package com.obmeno.albcupid.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.mApplication, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ApplicationModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(ApplicationModule instance) {
    return instance.mApplication;
  }
}
