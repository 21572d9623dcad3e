package com.obmeno.albcupid.utils;

public final class InputValidatorUtils {

    /**
     * True for null and for "", but not for text made only of spaces.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
