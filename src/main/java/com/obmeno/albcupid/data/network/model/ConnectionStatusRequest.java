package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A decision (a ConnectionStatus name) on the connection with the given id; a report also names
 * its InappropriateReason.
 */
@AllArgsConstructor
@Data
public class ConnectionStatusRequest {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("reason")
    private String reason;

    public ConnectionStatusRequest(String id, String status) {
        this.id = id;
        this.status = status;
    }
}
