package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * One page of a chat's messages, newest first, with the chat they belong to.
 */
@Data
public class MessagesResponse {

    @Expose
    @SerializedName("page")
    private int page;

    @Expose
    @SerializedName("totalPages")
    private int totalPages;

    @Expose
    @SerializedName("chat")
    private Chat chat;

    @Expose
    @SerializedName("messages")
    private List<Message> messages;

    /**
     * The chat's connection, its expiry and the other participant.
     */
    @Data
    public static class Chat {

        @Expose
        @SerializedName("connectionId")
        private String connectionId;

        @Expose
        @SerializedName("expired")
        private Boolean expired;

        @Expose
        @SerializedName("expiresOn")
        private Date expiresOn;

        @Expose
        @SerializedName("user")
        private User user;
    }

    /**
     * Boxed flags: system and seen are copied into the chat view's message and unboxed there.
     */
    @Data
    public static class Message {

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("text")
        private String text;

        @Expose
        @SerializedName("user")
        private User user;

        @Expose
        @SerializedName("system")
        private Boolean system;

        @Expose
        @SerializedName("seen")
        private Boolean seen;

        @Expose
        @SerializedName("dateCreated")
        private Date dateCreated;
    }

    @Data
    public static class User {

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("avatar")
        private String avatar;

        @Expose
        @SerializedName("deleted")
        private Boolean deleted;
    }
}
