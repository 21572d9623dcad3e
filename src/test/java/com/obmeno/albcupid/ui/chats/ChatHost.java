package com.obmeno.albcupid.ui.chats;

import com.obmeno.albcupid.ui.main.People;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.ConnectionStatusRequest;
import com.obmeno.albcupid.data.network.model.ConnectionsResponse;
import com.obmeno.albcupid.data.network.model.CreateConnectionJobRequest;
import com.obmeno.albcupid.data.network.model.MessageRequest;
import com.obmeno.albcupid.data.network.model.RegisterResponse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

/**
 * Makes chats the way the app does: accounts that fit each other (details and a location in a town
 * of this test alone), the connections job, and a LIKE from each side.
 */
public abstract class ChatHost extends People {

    protected final DataManager dataManager = app().getComponent().getDataManager();
    /** Signs up a complete account living in this test's town and leaves it logged in. */
    protected RegisterResponse account(String firstName, String gender) {
        return complete(signUp(firstName), gender);
    }

    /** The partner runs the connections job and likes; then the user likes back. The user stays logged in. */
    protected String chat(RegisterResponse user, RegisterResponse partner) {
        as(partner);
        dataManager.doRunCreateConnectionJobApiCall(new CreateConnectionJobRequest()).blockingFirst();
        likeMatches();
        as(user);
        return likeMatches();
    }

    /** The partner sends a message; the user is logged in again. */
    protected void send(RegisterResponse user, RegisterResponse partner, String chatId, String text) {
        as(partner);
        say(chatId, text);
        as(user);
    }

    /** The logged-in account sends a message. */
    protected void say(String chatId, String text) {
        dataManager.doMessageApiCall(new MessageRequest(chatId, text)).blockingFirst();
    }

    /** A photo file on the device, as a profile's photo URL. */
    protected static String photo() throws IOException {
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        return photo.toURI().toString();
    }

    private String likeMatches() {
        String chatId = null;
        for (ConnectionsResponse.Connection match : dataManager.getMatchesApiCall().blockingFirst().getConnections()) {
            chatId = dataManager.doConnectionsStatusApiCall(
                    new ConnectionStatusRequest(match.getId(), "LIKE")).blockingFirst().getChatId();
        }
        return chatId;
    }
}
