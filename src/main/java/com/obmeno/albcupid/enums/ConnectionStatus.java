/*
 * Lists the four connection actions: like, pass, unmatch and report as inappropriate.
 */
package com.obmeno.albcupid.enums;

public enum ConnectionStatus {
    LIKE, PASS, UNMATCH, REPORT_INAPPROPRIATE
}
