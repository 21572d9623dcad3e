/*
 * Qualifier that marks a Context binding as activity-scoped, kept at runtime.
 */
package com.obmeno.albcupid.injection.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
