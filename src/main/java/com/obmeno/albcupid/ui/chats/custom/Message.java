/*
 * ChatKit message model read by the list adapter and the two custom view holders. Three
 * constructors fill it from a local send, a chat-list preview or a message-page entry, and only
 * the page entry copies system and seen from the server. No constructor sets hasSubscription, so
 * it stays false until setHasSubscription is called.
 */
package com.obmeno.albcupid.ui.chats.custom;

import com.obmeno.albcupid.data.network.model.ChatsResponse;
import com.obmeno.albcupid.data.network.model.MessagesResponse;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.Date;

public class Message implements IMessage {

    public String id;
    public String text;
    public Date createdAt;
    public User user;
    /**
     * Boxed, so it stays null for messages built from a ChatsResponse.Message, because that
     * constructor never sets it.
     */
    public Boolean system;
    public boolean hasSubscription;
    public boolean seen;


    /**
     * Stamps createdAt with the current time and knows the sender only by id; a null seen argument
     * throws NullPointerException when it is unboxed into the primitive field.
     */
    public Message(String id, String text, String senderId, Boolean system, Boolean seen) {

        this.id = id;
        this.text = text;
        this.user = new User(senderId, null, null);
        this.createdAt = new Date();
        this.system = system;
        this.seen = seen;
    }


    public Message(ChatsResponse.Message messageResponse) {

        // A null response leaves every field at its default: null references and false flags.
        if (messageResponse != null) {

            final User user = new User(messageResponse.getUser());

            this.id = messageResponse.getId();
            this.text = messageResponse.getText();
            this.user = user;
            this.createdAt = messageResponse.getDateCreated();

        }

    }


    public Message(MessagesResponse.Message messageResponse) {

        final User user = new User(messageResponse.getUser().getId(), messageResponse.getUser().getName(), messageResponse.getUser().getAvatar());

        this.id = messageResponse.getId();
        this.text = messageResponse.getText();
        this.user = user;
        this.system = messageResponse.getSystem();
        this.seen = messageResponse.getSeen();
        this.createdAt = messageResponse.getDateCreated();

    }


    public void setSystem(Boolean system) {
        this.system = system;
    }


    public void setHasSubscription(boolean hasSubscription) {
        this.hasSubscription = hasSubscription;
    }


    public void setSeen(boolean seen) {
        this.seen = seen;
    }


    @Override
    public String getId() {
        return id;
    }


    @Override
    public String getText() {
        return text;
    }


    @Override
    public User getUser() {
        return user;
    }


    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    public Boolean getSystem() {
        return system;
    }


    public boolean getHasSubscription() {
        return hasSubscription;
    }


    public boolean getSeen() {
        return seen;
    }

}
