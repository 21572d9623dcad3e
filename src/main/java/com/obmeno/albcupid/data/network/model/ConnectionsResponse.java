package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * One page of matches or crushes. totalItems is boxed: callers unbox it.
 */
@Data
public class ConnectionsResponse {

    @Expose
    @SerializedName("totalItems")
    private Integer totalItems;

    @Expose
    @SerializedName("totalPages")
    private int totalPages;

    @Expose
    @SerializedName("connections")
    private List<Connection> connections;

    /**
     * A connection with the other side's profile; profileStatus is the other side's decision (a
     * ConnectionStatus name, or null while undecided).
     */
    @Data
    public static class Connection {

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("profileStatus")
        private String profileStatus;

        @Expose
        @SerializedName("profile")
        private ProfileResponse profile;
    }
}
