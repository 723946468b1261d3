/*
 * Posts one system notification that opens MainActivity when tapped, first registering its
 * notification channel on API 26 and above. All the work happens in a single static call, and the
 * two static fields are reassigned on each call, so they only hold the last manager and builder.
 */
package com.dorvirio.aidyeing.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.ui.MainActivity;

public class NotificationUtils {
    private static final String CHANNEL_ID = "aidyeing";
    private static NotificationManager mNotificationManager;
    private static NotificationCompat.Builder mBuilder;

    public static void sendNotification(Context cxt, String title, String text) {
        Intent intent = new Intent(cxt, MainActivity.class);
        // Request code 0 with the same intent means every call reuses one pending intent; a
        // mutability flag must be given when targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(cxt, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        mNotificationManager = (NotificationManager) cxt.getSystemService(Context.NOTIFICATION_SERVICE);

        // construct the Notification object
        if (Build.VERSION.SDK_INT >= 26) {
            CharSequence name = "aidyeing message";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // A null or empty title falls back to a fixed default title; on API 26+ the channel id
        // must match the one registered above or the notification is not shown.
        mBuilder = new NotificationCompat.Builder(cxt, CHANNEL_ID)
                .setContentTitle(TextUtils.isEmpty(title) ? "温馨提示" : title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.push_small)
                .setLargeIcon(BitmapFactory.decodeResource(cxt.getResources(), R.mipmap.push))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The fixed id 1 makes each new notification replace the previous one instead of stacking.
        mNotificationManager.notify(1, mBuilder.build());
    }
}
