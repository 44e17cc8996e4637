/*
 * Receives the date picked for a reminder, shows it in a toast, stores year, month and day in the
 * service's calendar and then opens the service's time picker, so the date is stored before the
 * time is chosen.
 */
package com.calrorel.m3rag;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.Toast;

import android.icu.util.Calendar;

public final class ReminderDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ReminderNotificationService service;
    public final Context context;

    public ReminderDateSetListener(ReminderNotificationService reminderNotificationService, Context context) {
        this.context = context;
        this.service = reminderNotificationService;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, so month 2 is shown as 3, giving "5/3/..." for the fifth
        // day of that month.
        String dateString = dayOfMonth + "/" + (month + 1) + "/" + year;
        Toast.makeText(this.context, "تم تحديد التاريخ: " + dateString, Toast.LENGTH_SHORT).show();
        service.calendar.set(Calendar.YEAR, year);
        // Calendar.MONTH also counts from 0, so the raw picker value is stored without adjustment.
        service.calendar.set(Calendar.MONTH, month);
        AppUtils.setDayOfMonth(service.calendar, dayOfMonth);
        service.timePickerDialog.show();
    }
}
