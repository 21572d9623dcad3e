package com.obmeno.albcupid.data.network.model;

/**
 * Body of the create-connections call. No caller sets any field, so it is sent as an empty JSON
 * object.
 */
public class CreateConnectionJobRequest {
}
