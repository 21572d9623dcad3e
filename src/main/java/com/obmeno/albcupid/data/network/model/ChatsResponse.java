/*
 * Gson maps one chats page onto these Lombok @Data holders: the page holds Chat entries, each
 * naming its other participant and its last Message through the shared User type.
 */
package com.obmeno.albcupid.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * One page of the user's chats, with the page count and the inbox's unread total.
 */
@Data
public class ChatsResponse {

    /**
     * This field is a primitive, so it reads 0 when absent from the JSON.
     */
    @Expose
    @SerializedName("totalPages")
    private int totalPages;

    /**
     * It is boxed, so it is null when absent and must be checked before unboxing.
     */
    @Expose
    @SerializedName("inboxUnread")
    private Long inboxUnread;

    @Expose
    @SerializedName("chats")
    private List<Chat> chats;

    /**
     * A chat as listed: the other participant, the last message (may be null) and the unread
     * count.
     */
    @Data
    public static class Chat {

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("user")
        private User user;

        @Expose
        @SerializedName("lastMessage")
        private Message lastMessage;

        /**
         * This field is a primitive like totalPages, whereas expired is boxed and may be null.
         */
        @Expose
        @SerializedName("unreadCount")
        private int unreadCount;

        @Expose
        @SerializedName("expired")
        private Boolean expired;
    }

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
        @SerializedName("dateCreated")
        private Date dateCreated;
    }

    /**
     * Shared by Chat.user and Message.user; unlike MessagesResponse.User it has no deleted flag.
     */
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
    }
}
