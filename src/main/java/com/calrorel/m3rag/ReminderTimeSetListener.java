/*
 * Takes the hour and minute picked in a TimePickerDialog and confirms them in a toast. It then
 * opens a text dialog. Its OK button passes the time and the input field to
 * ReminderSaveClickListener, and Cancel just closes it.
 */
package com.calrorel.m3rag;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public final class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final ReminderNotificationService reminderService;
    public final Context context;

    public ReminderTimeSetListener(ReminderNotificationService reminderService, Context context) {
        this.reminderService = reminderService;
        this.context = context;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // Minutes are not zero-padded, so 9:05 is shown as 9:5.
        String formattedTime = hour + ":" + minute;
        Toast.makeText(context, "تم تحديد وقت التذكير: " + formattedTime, Toast.LENGTH_SHORT).show();
        // Ask for the notification text next
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("اكتب رسالة الإشعار:");
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);
        builder.setPositiveButton("موافق", new ReminderSaveClickListener(reminderService, input, context, hour, minute));
        builder.setNegativeButton("إلغاء", new CancelClickListener());
        builder.show();
    }
}
