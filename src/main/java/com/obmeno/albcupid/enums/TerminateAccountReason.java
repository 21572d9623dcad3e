/*
 * Reasons offered when closing an account, each with a display label, plus lookup from a label and
 * the full label list.
 */
package com.obmeno.albcupid.enums;

import java.util.ArrayList;
import java.util.List;

public enum TerminateAccountReason {

    MET_SOMEONE("I met someone"),
    NEED_A_BREAK("I need a break"),
    FRESH_START("I want a fresh start"),
    SOMETHING_BROKEN("Something is broken"),
    I_DISLIKE_AC("I don't like Albanian Connection"),
    OTHER("Other");

    public final String label;

    TerminateAccountReason(String label) {
        this.label = label;
    }

    /**
     * Case-insensitive label match, so "i need a break" returns NEED_A_BREAK; an unmatched or null
     * label returns null.
     */
    public static TerminateAccountReason findByLabel(String label) {
        for (TerminateAccountReason reason : values()) {
            if (reason.label.equalsIgnoreCase(label)) {
                return reason;
            }
        }
        return null;
    }

    /**
     * A new mutable list on each call, in declaration order, with "Other" last.
     */
    public static List<String> getTerminateAccountReasonList() {
        List<String> reasons = new ArrayList<>();
        for (TerminateAccountReason reason : values()) {
            reasons.add(reason.label);
        }
        return reasons;
    }

}
