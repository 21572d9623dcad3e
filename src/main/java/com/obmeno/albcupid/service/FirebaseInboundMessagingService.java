/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. A data message whose
 * messageType is CHAT_NOTIFICATION gets a grouped notification that opens MessagesActivity for its
 * chatId over a MainActivity back stack, plus a refresh_chat_data broadcast. Any other data
 * message, or a notification-only message, goes through showNotification, which opens
 * MainActivity. Both paths share the notificationId counter and load the large icon with
 * getBitmapFromURL, a blocking HTTP download.
 */
package com.obmeno.albcupid.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.ui.chats.messages.MessagesActivity;
import com.obmeno.albcupid.ui.main.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FirebaseInboundMessagingService extends FirebaseMessagingService {
    /**
     * Incremented before each notify, so ids run 1, 2, 3 across both paths within one service
     * instance. For example, a chat message followed by a generic one posts ids 1 and 2.
     */
    public int notificationId = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String title;
        String body;
        String avatar;
        // The data payload takes priority: when it has entries, the notification block of the
        // message is never read.
        if (remoteMessage.getData().size() > 0) {
            // The constant comes first, so a missing messageType (null) just compares false and
            // the message takes the generic branch.
            if ("CHAT_NOTIFICATION".equalsIgnoreCase(remoteMessage.getData().get("messageType"))) {

                String chatId = remoteMessage.getData().get("chatId");
                String avatarUrl = remoteMessage.getData().get("avatar");

                String chatTitle = remoteMessage.getData().get("title");
                String chatBody = remoteMessage.getData().get("body");

                // Downloads on the current thread before any notification is built; a failed
                // download leaves the large icon null.
                Bitmap chatAvatarBitmap = getBitmapFromURL(avatarUrl);

                Intent notificationBack = new Intent(this, MainActivity.class);

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                // Adds the parents declared for MainActivity, then MainActivity, and finally
                // MessagesActivity, so Back from the chat lands on the main screen.
                stackBuilder.addParentStack(MainActivity.class);

                stackBuilder.addNextIntent(notificationBack);

                Intent resultIntent = new Intent(this, MessagesActivity.class);
                resultIntent.putExtra("chatId", chatId);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                stackBuilder.addNextIntent(resultIntent);

                // The notification's id is its request code, so FLAG_UPDATE_CURRENT leaves the
                // chatId extra of earlier pending intents as it was.
                notificationId++;
                PendingIntent resultPendingIntent =
                        stackBuilder.getPendingIntent(
                                notificationId, PendingIntent.FLAG_UPDATE_CURRENT);

                // Sent for every chat message before the notification is posted, as an implicit
                // broadcast to any receiver registered for this action.
                sendBroadcast(new Intent("refresh_chat_data"));

                String channelId = getString(R.string.default_notification_channel_id);
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // Each chat notification is its own group summary with the chatId as its group
                // key; tapping it fires the stack built above and dismisses the notification.
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_logo_white_32)
                        .setWhen(System.currentTimeMillis())
                        .setLargeIcon(chatAvatarBitmap)
                        .setContentTitle(chatTitle)
                        .setContentText(chatBody)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(chatBody))
                        .setGroupSummary(true)
                        .setGroup(chatId)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setColor(getResources().getColor(R.color.colorAccent))
                        .setContentIntent(resultPendingIntent);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Uses the same id as the pending intent's request code, so within one instance
                // this notification does not replace an earlier one.
                notificationManager.notify(notificationId, notificationBuilder.build());

                return;
            } else {
                title = remoteMessage.getData().get("title");
                body = remoteMessage.getData().get("body");
            }
        } else {
            if (remoteMessage.getNotification() != null) {
                title = remoteMessage.getNotification().getTitle();
                body = remoteMessage.getNotification().getBody();
            } else {
                return;
            }
        }

        // Read from data on both remaining paths; on the notification-only path the map is empty,
        // so avatar is null.
        avatar = remoteMessage.getData().get("avatar");
        showNotification(title, body, avatar);
    }

    /**
     * Posts a plain notification that opens MainActivity; unlike the chat path it has no group, no
     * back stack and no broadcast.
     */
    public final void showNotification(String title, String body, String avatar) {
        Bitmap avatarBitmap = getBitmapFromURL(avatar);

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every such notification uses request code 0, and FLAG_ONE_SHOT makes the intent usable
        // only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_logo_white_32)
                        .setWhen(System.currentTimeMillis())
                        .setLargeIcon(avatarBitmap)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setColor(getResources().getColor(R.color.colorAccent))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationId++;
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    public Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
