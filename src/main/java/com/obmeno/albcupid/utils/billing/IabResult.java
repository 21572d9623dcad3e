package com.obmeno.albcupid.utils.billing;

/**
 * Outcome of an in-app billing operation: the billing service's response code (0 is OK) and a
 * message saying what happened.
 */
public class IabResult {

    public final int response;
    public final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
