/*
 * Binds the Application object stored in ApplicationModule.mApplication. get() reads the field on
 * every call and throws a NullPointerException with the message when it is null.
 * proxyProvideApplication returns the field with no such check.
 */
package com.obmeno.albcupid.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(module.mApplication, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static Application proxyProvideApplication(ApplicationModule instance) {
    // A null field is returned as null here.
    return instance.mApplication;
  }
}
