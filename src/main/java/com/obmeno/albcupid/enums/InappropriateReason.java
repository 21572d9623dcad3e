/*
 * Report reasons, each with a display label, plus lookup from a label and the full label list.
 */
package com.obmeno.albcupid.enums;

import java.util.ArrayList;
import java.util.List;

public enum InappropriateReason {

    INAPPROPRIATE("Inappropriate content"),
    BAD_BEHAVIOUR("Rude or abusive"),
    FRAUD("Feels like spam"),
    OTHER("Other");

    public final String label;

    InappropriateReason(String label) {
        this.label = label;
    }

    /**
     * Case-insensitive match on the label, so "rude or abusive" returns BAD_BEHAVIOUR; an unknown
     * or null label returns null.
     */
    public static InappropriateReason findByLabel(String label) {
        for (InappropriateReason reason : values()) {
            if (reason.label.equalsIgnoreCase(label)) {
                return reason;
            }
        }
        return null;
    }

    /**
     * A new list on each call, in declaration order, ending with "Other".
     */
    public static List<String> getInappropriateReasonList() {
        List<String> reasons = new ArrayList<>();
        for (InappropriateReason reason : values()) {
            reasons.add(reason.label);
        }
        return reasons;
    }
}
