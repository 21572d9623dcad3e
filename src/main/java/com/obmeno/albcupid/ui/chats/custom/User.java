/*
 * ChatKit user model holding an id, name and avatar, built either from a chat-list response user
 * or from separate values; the setters can change any field after construction.
 */
package com.obmeno.albcupid.ui.chats.custom;

import com.obmeno.albcupid.data.network.model.ChatsResponse;
import com.stfalcon.chatkit.commons.models.IUser;

public class User implements IUser {

    public String id;
    public String name;
    public String avatar;

    public User(ChatsResponse.User userResponse) {
        // A null response user gives a User whose id, name and avatar are all null.
        if (userResponse != null) {

            this.id = userResponse.getId();
            this.name = userResponse.getName();
            this.avatar = userResponse.getAvatar();
        }
    }

    public User(String id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }


    @Override
    public String getAvatar() {
        return avatar;
    }


    @Override
    public String getId() {
        return id;
    }


    @Override
    public String getName() {
        return name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
