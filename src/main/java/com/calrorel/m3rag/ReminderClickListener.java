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

    public ReminderClickListener(ReminderNotificationService service2, Context context, int i) {
        this.mode = i;
        this.service = service2;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        ReminderNotificationService service2 = this.service;
        switch (i2) {
            case 0:
                // Each reminder's alarm was set with its index as the request code
                AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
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
                // The calendar is stored on the service so the date, time and save steps all edit
                // the same instance.
                service2.calendar = instance;
                int hour = instance.get(Calendar.HOUR_OF_DAY);
                int minute = service2.calendar.get(Calendar.MINUTE);
                // false selects a 12-hour clock. This dialog is only created here, and only the
                // date dialog is shown.
                service2.timePickerDialog = new TimePickerDialog(ctx, new DateReminderTimeSetListener(service2, ctx), hour, minute, false);

                new DatePickerDialog(ctx, new ReminderDateSetListener(service2, ctx), service2.calendar.get(Calendar.YEAR), service2.calendar.get(Calendar.MONTH), service2.calendar.get(Calendar.DAY_OF_MONTH)).show();

                service2.afterDialogShown(ctx);

                return;
            default:
                Context ctx2 = this.context;

                service2.calendar = Calendar.getInstance();
                int hour2 = service2.calendar.get(Calendar.HOUR_OF_DAY);
                int minute2 = service2.calendar.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(ctx2, new ReminderTimeSetListener(service2, ctx2), hour2, minute2, false);
                service2.timePickerDialog = timePickerDialog;
                timePickerDialog.show();
                service2.afterDialogShown(ctx2);
                return;
        }
    }


}
