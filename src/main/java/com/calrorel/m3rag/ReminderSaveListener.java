/*
 * Finishes a dated reminder when its message dialog is confirmed. It stores the typed text on the
 * service and sets the chosen hour and minute on the service calendar. It then appends the
 * reminder to the static list and schedules a one-shot wake-up alarm whose request code is the new
 * list index.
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

public final class ReminderSaveListener implements DialogInterface.OnClickListener {
   public final DateReminderTimeSetListener listener;
   public final int hour;
   public final int minute;
   public final EditText textInput;


    public ReminderSaveListener(DateReminderTimeSetListener listener, EditText input, int hour, int minute) {
        this.listener = listener;
        this.textInput = input;
        this.hour = hour;
        this.minute = minute;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        listener.service.message = this.textInput.getText().toString();
        Context context = listener.context;

        Toast.makeText(context, "تم تحديد الرسالة بنجاح", Toast.LENGTH_SHORT).show();

        ReminderNotificationService service = listener.service;
        String message = service.message;

        // Only the time fields change; the day already held by service.calendar is kept. Seconds
        // are zeroed, so an hour of 9 and a minute of 30 fire at 9:30:00.
        service.calendar.set(Calendar.HOUR_OF_DAY, this.hour);
        service.calendar.set(Calendar.MINUTE, this.minute);
        service.calendar.set(Calendar.SECOND, 0);

        // Add the reminder to the list and take its index
        TextHolder newReminder = new TextHolder(message);
        ReminderNotificationService.reminders.add(newReminder);
        // If the list already held two reminders, this one sits at index 2, and the alarm below
        // uses request code 2. The clear action cancels alarms by these same indexes.
        int reminderIndex = ReminderNotificationService.reminders.size() - 1;

        Intent alarmIntent = new Intent(context, ReminderNotificationService.class);

        alarmIntent.putExtra("REMINDER_INDEX", reminderIndex);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                reminderIndex,
                alarmIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE
        );

        // الحصول على مدير الجدولة
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC_WAKEUP,
                    service.calendar.getTimeInMillis(), pendingIntent);

        }}
}
