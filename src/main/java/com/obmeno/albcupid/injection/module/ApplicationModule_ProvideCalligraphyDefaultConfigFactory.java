/*
 * Supplies the CalligraphyConfig produced by the module's calligraphyDefaultConfig(). Both get()
 * and the static proxy call that method on every request rather than keeping an earlier result.
 */
package com.obmeno.albcupid.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideCalligraphyDefaultConfigFactory implements Factory<CalligraphyConfig> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideCalligraphyDefaultConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CalligraphyConfig get() {
    // A null config from the module is rejected with a NullPointerException and this message; the
    // proxy below returns null unchecked.
    return Preconditions.checkNotNull(module.calligraphyDefaultConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalligraphyConfig> create(ApplicationModule module) {
    return new ApplicationModule_ProvideCalligraphyDefaultConfigFactory(module);
  }

  public static CalligraphyConfig proxyProvideCalligraphyDefaultConfig(ApplicationModule instance) {
    return instance.calligraphyDefaultConfig();
  }
}
