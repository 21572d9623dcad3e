/*
 * Two purchase kinds with lowercase names, inapp and subs, each with a readable label.
 */
package com.obmeno.albcupid.enums;

public enum PurchaseType {
    inapp("In app purchases"),
    subs("Subscription");

    public final String label;

    PurchaseType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
