/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * reads the title and body from the message's notification payload, sets the shared badge flag in
 * Constants and hands both strings to RunNotification. RunNotification fills a custom RemoteViews
 * layout, builds the notification and posts it under one fixed id. The builder, view, notification
 * and manager sit in static fields that each call overwrites. showNotification is a separate path
 * that posts a standard text notification.
 */
package com.dalrizo.dalrizo.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalrizo.dalrizo.MainActivity;
import com.dalrizo.dalrizo.R;
import com.dalrizo.dalrizo.activities.AlertActivity;
import com.dalrizo.dalrizo.utility.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static RemoteViews contentView;
    private static Notification notification;
    private static NotificationCompat.Builder mBuilder;
    private static NotificationManager notificationManager;

    /**
     * For notification messages this runs only while the app is in the foreground; in the
     * background the system tray shows them without calling here.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification payload, so getNotification() returns null and
        // the call below throws. The catch only logs it, and nothing is shown.
        try {
            Log.e("JSON_OBJECT","Working");
            FirebaseMessaging.getInstance().deliveryMetricsExportToBigQueryEnabled();
            FirebaseMessaging.getInstance().isAutoInitEnabled();
            Constants.NOTIFICATION_BADGE = true;
            RunNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
        } catch (Exception e) {
            Log.e("JSON_OBJECT", e.getMessage());
        }

    }

    private void RunNotification(String message, String title) {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(getApplicationContext(), "notify_001");
        contentView = new RemoteViews(getPackageName(), R.layout.item_noti);
        contentView.setImageViewResource(R.id.big_icon, R.mipmap.ic_launcher);
        // Only the title view carries this click target. A tap anywhere else uses the content
        // intent set below, which opens AlertActivity.
        PendingIntent openMain = PendingIntent.getActivity(this, 1020, new Intent(this, MainActivity.class), 0);
        contentView.setOnClickPendingIntent(R.id.content_title, openMain);

        PendingIntent openAlert = PendingIntent.getActivity(this, 0, new Intent(this, AlertActivity.class), 0);

        // Arrival time in the device locale, with 12-hour two-digit hours; for example, 14:05
        // shows as 02:05 PM.
        String format = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date());
        contentView.setTextViewText(R.id.content_title, title);
        contentView.setTextViewText(R.id.content_text, message);
        contentView.setTextViewText(R.id.timestamp, format);

        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setAutoCancel(true);
        // On API 26 and above this id is replaced below with notify_001. Older versions ignore
        // channels.
        mBuilder.setChannelId(this.getString(R.string.default_notification_channel_id));
        mBuilder.setColorized(true);
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setContentIntent(openAlert);
        Notification building = mBuilder.build();
        building.flags = 3;
        // One RemoteViews serves the collapsed, expanded and heads-up forms, so each shows the
        // same icon, title, text and time.
        mBuilder.setContent(contentView);
        mBuilder.setCustomContentView(contentView);
        mBuilder.setCustomBigContentView(contentView);
        mBuilder.setCustomContentView(contentView);
        mBuilder.setCustomHeadsUpContentView(contentView);
        // Channels exist only from API 26. Re-creating an existing id leaves its importance and
        // vibration as first set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("notify_001", "notify_001", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
            mBuilder.setChannelId("notify_001");
        }
        notification = mBuilder.build();
        // The id is fixed, so a newer message replaces the one still on screen instead of
        // stacking.
        notificationManager.notify(1005, notification);
    }


    /**
     * Posts a plain notification with the body in big-text style and the default sound. Tapping it
     * opens AlertActivity and dismisses it. Its id 100 differs from RunNotification's 1005, so
     * both can be shown at once.
     */
    public void showNotification(String message, String title) {
        PendingIntent openAlert = PendingIntent.getActivity(this, 0, new Intent(this, AlertActivity.class), 0);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification build = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(openAlert)
                .setAutoCancel(true)
                .setChannelId(getString(R.string.default_notification_channel_id))
                .setSound(defaultUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .build();
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(100, build);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(
                    "Dhan Kuber Games",
                    "Dhan Kuber Games",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationManager.createNotificationChannel(notificationChannel);
        } else {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(100, build);
        }
    }
}
