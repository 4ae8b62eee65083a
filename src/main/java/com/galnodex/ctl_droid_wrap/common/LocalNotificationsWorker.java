/*
 * WorkManager worker that posts one notification from its input data and reports success. doWork
 * reads the "title" and "body" strings, and showNotification builds a high-priority notification
 * whose tap opens OverViewActivity. The output data echoes the body under a key equal to the
 * title. The title is also the notification channel id and name, so on Android 8.0 and later each
 * distinct title gets its own channel.
 */
package com.galnodex.ctl_droid_wrap.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galnodex.ctl_droid_wrap.view.OverViewActivity;

public class LocalNotificationsWorker extends Worker {

    private Context context;

    public LocalNotificationsWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    private void showNotification(String title, String body) {

        // The current time, truncated to int, is both the notification id and the PendingIntent
        // request code. Notifications posted in different milliseconds therefore neither replace
        // each other nor share a tap intent.
        int notifyId = (int) System.currentTimeMillis();

        Intent intent = new Intent(context, OverViewActivity.class);
        // With CLEAR_TOP, if OverViewActivity is already in the task, the activities above it are
        // closed rather than another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26, where the channel's importance decides how the
        // notification alerts. Older versions use the priority, sound, vibration and lights set on
        // the builder.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(title, title, NotificationManager.IMPORTANCE_HIGH);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }
        // The channel id passed here must match the channel created above. setAutoCancel(false)
        // keeps the notification after it is tapped, and the vibrate array alternates wait and
        // vibrate durations in milliseconds.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, title)
                .setSmallIcon(2131231048)
                .setContentTitle(title)
                .setContentText(body)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(false)
                .setVibrate(new long[]{0, 1000, 500, 1000})
                .setPriority(Notification.PRIORITY_MAX)
                .setLights(0xFFFF0000, 500, 500);
        // BigTextStyle shows the full body when the notification is expanded, instead of a single
        // truncated line.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(body);
        notificationBuilder.setStyle(style);
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // FLAG_ONE_SHOT means the tap intent can be used only once; from Android 12 a pending intent
        // must say whether it is mutable.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));

        notificationManager.notify(notifyId, notificationBuilder.build());
    }

    @Override
    public Result doWork() {
        Data inputData = getInputData();
        this.showNotification(inputData.getString("title"), inputData.getString("body"));
        Data.Builder outputData = new Data.Builder();
        // The body is stored with the title as its key, so the result holds one entry whose key
        // differs for each title.
        outputData.putString(inputData.getString("title"), inputData.getString("body"));
        return Result.success(outputData.build());
    }
}
