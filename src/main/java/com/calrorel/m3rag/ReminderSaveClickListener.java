/*
 * Handles the positive button of the reminder message dialog. It saves the typed text on the
 * service and sets the service's calendar to the chosen hour and minute, with seconds at zero. It
 * then appends a TextHolder to the static reminders list and schedules a daily repeating broadcast
 * to ReminderNotificationService. That broadcast carries the new reminder's list index.
 */
package com.calrorel.m3rag;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.util.Calendar;
import android.widget.EditText;
import android.widget.Toast;

public final class ReminderSaveClickListener implements DialogInterface.OnClickListener {

    public final ReminderNotificationService reminderService;
    public final EditText messageInput;

    public final Context context;
    public final int hour;
    public final int minute;

    public ReminderSaveClickListener(
            ReminderNotificationService reminderService,
            EditText messageInput,

            Context context,
            int hour,
            int minute) {
        this.reminderService = reminderService;
        this.messageInput = messageInput;
        this.context = context;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        reminderService.message = messageInput.getText().toString();
        Toast.makeText(context, "تم تحديد الرسالة بنجاح", Toast.LENGTH_SHORT).show();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Only the time fields change; the calendar's date stays at whatever it already holds, and
        // the calendar object belongs to the service, so every save overwrites it.
        reminderService.calendar.set(Calendar.HOUR_OF_DAY, hour);
        reminderService.calendar.set(Calendar.MINUTE, minute);
        reminderService.calendar.set(Calendar.SECOND, 0);

        long alarmTime = reminderService.calendar.getTimeInMillis();
        TextHolder textHolder = new TextHolder(reminderService.message);
        ReminderNotificationService.reminders.add(textHolder);
        // The reminder's position in the list doubles as its alarm request code
        int alarmId = ReminderNotificationService.reminders.size() - 1;
        Intent intent = new Intent(context, ReminderNotificationService.class);
        intent.putExtra("REMINDER_INDEX", alarmId);
        // Each request code gives its reminder a separate PendingIntent, e.g. the third reminder
        // uses code 2. FLAG_CANCEL_CURRENT replaces any earlier intent with the same code.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        // If the alarm service is unavailable, no alarm is set, but the reminder has already been
        // added to the list and the toast shown.
        if (alarmManager != null) {
            // Repeats every day at the chosen time
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime, AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }
}
