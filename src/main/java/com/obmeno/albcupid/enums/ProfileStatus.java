/*
 * Account states whose labels equal their constant names, so getLabel() and name() give identical
 * text.
 */
package com.obmeno.albcupid.enums;

public enum ProfileStatus {
    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE"),
    MARKED_FAKE("MARKED_FAKE"),
    TERMINATED("TERMINATED");

    public final String label;

    ProfileStatus(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
