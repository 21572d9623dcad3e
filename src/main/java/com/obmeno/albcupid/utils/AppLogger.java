/*
 * Deprecated static logging facade whose methods forward their arguments unchanged to Timber.
 */
package com.obmeno.albcupid.utils;

import timber.log.Timber;

@Deprecated
public class AppLogger {

    /**
     * Does nothing: Timber prints output only through trees planted with Timber itself, and this
     * method plants none.
     */
    public static void init() {
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void w(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    /**
     * The throwable overloads hand the exception to Timber, which adds its stack trace to the
     * message.
     */
    public static void d(Throwable throwable, String message, Object... args) {
        Timber.d(throwable, message, args);
    }

    public static void i(Throwable throwable, String message, Object... args) {
        Timber.i(throwable, message, args);
    }

    public static void w(Throwable throwable, String message, Object... args) {
        Timber.w(throwable, message, args);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        Timber.e(throwable, message, args);
    }
}
