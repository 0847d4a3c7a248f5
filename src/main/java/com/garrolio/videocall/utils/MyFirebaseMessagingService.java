/*
 * Turns incoming Firebase Cloud Messaging data payloads into system notifications that open
 * SplashActivity when tapped. onMessageReceived copies the type, body, title, is_force_U and
 * version entries into fields and passes them to sendNotification. sendNotification builds a
 * launcher intent, registers a high-importance channel on Android 8.0 and later, and posts the
 * notification. createRandomCode supplies both the PendingIntent request code and the notification
 * id, so separate messages usually get separate notifications instead of replacing one another.
 */
package com.garrolio.videocall.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.garrolio.videocall.R;
import com.garrolio.videocall.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.security.SecureRandom;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private String title = "", message = "", image = "", type = "", body = "", is_force_U = "", VersionName = "";
    private Context context;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        context = this;
        // Missing keys come back from the data map as null and are passed on unchanged.
        if (remoteMessage.getData() != null) {
            Log.e("TAG-D", "OnData : Refreshed Token : " + remoteMessage.getData());
            type = remoteMessage.getData().get("type");
            body = remoteMessage.getData().get("body");
            title = remoteMessage.getData().get("title");
            is_force_U = remoteMessage.getData().get("is_force_U");
            VersionName = remoteMessage.getData().get("version");

            sendNotification(type, body, title, is_force_U, VersionName);
        }

    }

    private void sendNotification(String type, String body, String title, String isForce, String forceVersion) {
        try {
            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            String channelId = "101";
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);

            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // A random request code keeps each PendingIntent distinct. FLAG_IMMUTABLE is required
            // for apps targeting Android 12 and later.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), createRandomCode(7), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.getNotification().flags = Notification.FLAG_AUTO_CANCEL;
            builder.setContentIntent(pendingIntent);


            // Notification channels exist only from API 26. Creating a channel whose id already
            // exists does not make a second channel, so repeating this on every message is
            // allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel mChannel = new NotificationChannel(
                        channelId, "Notification",
                        NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription(message);
                mChannel.enableLights(true);
                // The values alternate off and on durations in milliseconds: start at once,
                // vibrate 1000, pause 500, vibrate 1000.
                mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                mChannel.enableVibration(true);

                try {
                    notificationManager.createNotificationChannel(mChannel);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
            if (image != null) {
                builder.setSmallIcon(R.drawable.logo)
                        .setContentTitle(title)
                        .setAutoCancel(true)
                        .setSound(defaultSound)
                        .setContentText(body)
                        .setWhen(System.currentTimeMillis())
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setLargeIcon(largeIcon)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .build();
            } else {
                builder.setSmallIcon(R.drawable.logo);
                builder.setContentTitle(title);
                builder.setLargeIcon(largeIcon);
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
                builder.setContentText(body);
            }
            // On API levels below 26 there is no channel, so the builder's priority and defaults
            // decide how the notification alerts.
            notificationManager.notify(createRandomCode(7), builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a string of codeLength random decimal digits and parses it as an int. For example,
     * the seven digits "0048213" give 48213. Lengths of ten or more can exceed the int range, and
     * then parseInt throws NumberFormatException.
     */
    public int createRandomCode(int codeLength) {
        char[] chars = "1234567890".toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new SecureRandom();

        for (int i = 0; i < codeLength; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        return Integer.parseInt(sb.toString());
    }

    /**
     * The refreshed token is only logged; it is not stored or sent anywhere.
     */
    @Override
    public void onNewToken(String s) {
        Log.e("TAG-D", "OnNewToken : Pref Refreshed Token received");
    }
}
