package com.google.firebase.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

/**
 * Stand-in for Firebase Cloud Messaging's service (not served, no server). Messages reach it the
 * way the platform hands them on: the service is started with the action its manifest filter names
 * (com.google.firebase.MESSAGING_EVENT) and the message as extras; a new token comes with the
 * action com.google.firebase.messaging.NEW_TOKEN and the extra "token". As in the SDK, a message
 * with a notification part is shown as a notification that opens the app's launcher activity with
 * the message's data entries as extras, and
 * any other message goes to onMessageReceived.
 */
public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    private static final String CHANNEL_ID = "fcm_fallback_notification_channel";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            RemoteMessage message = new RemoteMessage(intent.getExtras() != null ? intent.getExtras() : new Bundle());
            if (message.getNotification() != null) {
                showNotification(message.getNotification(), intent.getExtras());
            } else {
                onMessageReceived(message);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void showNotification(RemoteMessage.Notification content, Bundle message) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Misc", NotificationManager.IMPORTANCE_DEFAULT));
        }
        String title = content.getTitle() != null ? content.getTitle() : getApplicationInfo().loadLabel(getPackageManager()).toString();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content.getBody())
                .setAutoCancel(true);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // the message's data entries, without the SDK's own keys, become the activity's extras
            for (String key : message.keySet()) {
                if (!key.startsWith("gcm.") && !key.startsWith("google.")) {
                    launch.putExtra(key, message.getString(key));
                }
            }
            builder.setContentIntent(PendingIntent.getActivity(this, (int) SystemClock.uptimeMillis(), launch,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify("FCM-Notification:" + SystemClock.uptimeMillis(), 0, builder.build());
    }
}
