/*
 * Stand-in for the ChatKit library (com.stfalcon.chatkit): the user model the lists read.
 */
package com.stfalcon.chatkit.commons.models;

public interface IUser {

    String getId();

    String getName();

    String getAvatar();
}
