/*
 * As a broadcast receiver, onReceive reads REMINDER_INDEX from the alarm's intent, looks up that
 * reminder's text and posts it on channel_id with the app icon and name. The index doubles as the
 * notification id. The list is static, so its entries last only as long as the process, and a
 * receiver started in a fresh process finds it empty.
 */
package com.calrorel.m3rag;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.util.Calendar;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the reading reminders and the state of the dialogs that set them; as a receiver it posts
 * the reminder whose index the alarm carries, while that index is still in the list.
 */
public class ReminderNotificationService extends BroadcastReceiver {
    /**
     * An index here is also a notification id, so posting index 2 again replaces the earlier
     * notification 2 rather than adding one.
     */
    public static final List<TextHolder> reminders = new ArrayList<>();
    public Calendar calendar;
    public TimePickerDialog timePickerDialog;
    public String message;

    // Runs after a picker is shown: from API 33 a notification needs the user's permission
    public void afterDialogShown(Context context) {
        if (Build.VERSION.SDK_INT >= 33 && context instanceof Activity
                && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 identifies this request in the activity's permission result. Below
            // API 33, or from a context that is not an activity, nothing is asked.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives the default -1, which fails the range check below.
        int index = intent.getIntExtra("REMINDER_INDEX", -1);
        // A cleared list leaves the alarm's index out of range: nothing is posted
        if (index < 0 || index >= reminders.size()) {
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(reminders.get(index).text)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(index, builder.build());
    }
}
