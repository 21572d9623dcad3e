/*
 * Feeds the messaging service hand-built RemoteMessage payloads and inspects what Robolectric's
 * shadow notification manager records. A chat payload posts a notification whose tap opens a back
 * stack of the main screen with the chat on top, and it broadcasts a chats refresh. Data-only
 * payloads and notification-key payloads post general notifications that open the main screen.
 * Within one test the notification ids follow arrival order, starting at 1.
 */
package com.obmeno.albcupid.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.obmeno.albcupid.Host;
import com.obmeno.albcupid.ui.chats.messages.MessagesActivity;
import com.obmeno.albcupid.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push messages as the host delivers them. */
public class FirebaseInboundMessagingServiceTest extends Host {

    private final FirebaseInboundMessagingService service =
            Robolectric.buildService(FirebaseInboundMessagingService.class).create().get();
    /**
     * Shadow of the app's notification manager; getNotification looks notifications up by their
     * id.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Arguments are read as key, value pairs: message("chatId", "42") puts chatId=42 into the
     * bundle the RemoteMessage wraps.
     */
    private static RemoteMessage message(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    private static String text(Notification notification, String key) {
        // Reads a text extra such as the title or the body from the posted notification.
        return notification.extras.getCharSequence(key).toString();
    }

    @Test
    public void aChatMessageOpensThatChatOverTheMainScreenAndRefreshesTheChats() {
        service.onMessageReceived(message("messageType", "CHAT_NOTIFICATION", "chatId", "42",
                "title", "Leo", "body", "Hi Mia"));
        service.onMessageReceived(message("messageType", "CHAT_NOTIFICATION", "chatId", "43",
                "title", "Ana", "body", "Hey"));

        // Id 1 belongs to the first chat message; the second one posted under id 2, so the first
        // was not replaced.
        Notification notification = notifications.getNotification(1);
        assertEquals("Leo", text(notification, Notification.EXTRA_TITLE));
        assertEquals("Hi Mia", text(notification, Notification.EXTRA_TEXT));
        // The pending intent was built from a stack: index 0 is the bottom activity and index 1 is
        // the one shown on top.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(MessagesActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals("42", stack[1].getStringExtra("chatId"));
        // The action is the same string that ChatsFragmentTest broadcasts to reload the chats
        // list.
        assertTrue(shadowOf(app()).getBroadcastIntents().stream()
                .anyMatch(intent -> "refresh_chat_data".equals(intent.getAction())));
    }

    @Test
    public void dataAndNotificationMessagesPostGeneralNotificationsEachWithItsOwnId() {
        service.onMessageReceived(message("title", "New crush", "body", "Someone likes you"));
        // Keys with the gcm.n. prefix are how a notification message's fields arrive in the data
        // bundle, and gcm.n.e set to "1" marks it as carrying a notification.
        service.onMessageReceived(message("gcm.n.e", "1", "gcm.n.title", "Coins", "gcm.n.body", "Free coins today"));
        service.onMessageReceived(message("messageType", "CHAT_NOTIFICATION", "chatId", "7", "title", "Ana", "body", "Hey"));

        // Three messages give three notifications with ids 1 to 3 in the order received, whatever
        // their type.
        assertEquals(3, notifications.size());
        assertEquals("New crush", text(notifications.getNotification(1), Notification.EXTRA_TITLE));
        // For the notification message, the body is taken from gcm.n.body.
        assertEquals("Free coins today", text(notifications.getNotification(2), Notification.EXTRA_TEXT));
        assertEquals("Ana", text(notifications.getNotification(3), Notification.EXTRA_TITLE));
        Intent open = shadowOf(notifications.getNotification(1).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }
}
