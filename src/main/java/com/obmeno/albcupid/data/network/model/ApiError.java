package com.obmeno.albcupid.data.network.model;

/**
 * Error body of a rejected call: the server's "message", read through SimpleResponse.
 */
public class ApiError extends SimpleResponse {
}
