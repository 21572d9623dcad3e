/*
 * Qualifier that PreferencesHelper's constructor uses to request the application-wide Context
 * binding.
 */
package com.obmeno.albcupid.injection.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
