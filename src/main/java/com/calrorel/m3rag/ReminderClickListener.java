/*
 * Starts or resets reminder scheduling from a dialog button, sharing state with the reminder
 * service through its public fields. The date and time modes store a fresh calendar and a 12-hour
 * time picker on the service, where the save handler later reads the calendar. Both modes call
 * afterDialogShown once their dialog is on screen. The clear mode works on the static reminder
 * list, whose indexes also serve as alarm request codes.
 */
package com.calrorel.m3rag;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.util.Calendar;
import android.widget.Toast;

/**
 * Dialog button handler. Mode 0 clears all reminders and cancels their alarms, mode 1 asks for a
 * date and then a time, and any other mode asks for a time only.
 */
public final class ReminderClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ReminderNotificationService service;
    public final Context context;

    public ReminderClickListener(ReminderNotificationService service, Context context, int mode) {
        this.mode = mode;
        this.service = service;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                // Each reminder's alarm was set with its index as the request code
                AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
                // Cancelling has to come before clear(), because the list size bounds this loop. A
                // PendingIntent matches on request code and intent target, not on extras, so index
                // 2 cancels the alarm saved with request code 2 even though this intent carries no
                // REMINDER_INDEX.
                for (int index = 0; index < ReminderNotificationService.reminders.size(); index++) {
                    alarmManager.cancel(PendingIntent.getBroadcast(this.context, index, new Intent(this.context,
                            ReminderNotificationService.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
                }
                ReminderNotificationService.reminders.clear();

                Toast.makeText(this.context, "تم تنظيف قائمة التنبيهات", Toast.LENGTH_SHORT).show();

                return;
            case 1:
                Context ctx = this.context;

                Calendar instance = Calendar.getInstance();
                service.calendar = instance;
                int hour = instance.get(Calendar.HOUR_OF_DAY);
                int minute = service.calendar.get(Calendar.MINUTE);
                // The time picker is built and kept on the service but not shown here; only the
                // date picker below is displayed. Passing false selects the 12-hour clock.
                service.timePickerDialog = new TimePickerDialog(ctx, new DateReminderTimeSetListener(service, ctx), hour, minute, false);

                new DatePickerDialog(ctx, new ReminderDateSetListener(service, ctx), service.calendar.get(Calendar.YEAR), service.calendar.get(Calendar.MONTH), service.calendar.get(Calendar.DAY_OF_MONTH)).show();

                service.afterDialogShown(ctx);

                return;
            default:
                Context dailyCtx = this.context;

                service.calendar = Calendar.getInstance();
                int dailyHour = service.calendar.get(Calendar.HOUR_OF_DAY);
                int dailyMinute = service.calendar.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(dailyCtx, new ReminderTimeSetListener(service, dailyCtx), dailyHour, dailyMinute, false);
                service.timePickerDialog = timePickerDialog;
                timePickerDialog.show();
                service.afterDialogShown(dailyCtx);
                return;
        }
    }


}
