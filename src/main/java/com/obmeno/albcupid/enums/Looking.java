/*
 * Gender preference choices, each with a capitalised display label.
 */
package com.obmeno.albcupid.enums;

public enum Looking {
    WOMEN("Women"), MEN("Men");

    public final String label;

    Looking(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
