/*
 * Posts a simple auto-cancelling notification on one fixed channel, first creating that channel on
 * Android 8.0 (API 26) and later.
 */
package com.selrivan.flowd.Models;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.selrivan.flowd.R;

public class NotificationUtils {

    private static final String CHANNEL = "flowd";

    public static void showNotification(Context context, String title, String body) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not add another; the title passed on the
            // first call becomes the channel's visible name.
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The id is always 1, so each new notification replaces the one before.
        NotificationManagerCompat.from(context).notify(1, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .build());
    }
}
