/*
 * Stand-in for the ChatKit library (com.stfalcon.chatkit): the message model the lists read.
 */
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {

    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
