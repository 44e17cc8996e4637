/*
 * The second step of setting a reminder: after a time is picked, it shows a toast with that time
 * and opens a dialog with a single-line text field. Confirming goes to ReminderSaveListener and
 * cancelling to DialogButtonListener kind 1. The picked time lives only in that dialog's listener,
 * so closing the dialog by back or outside touch drops it.
 */
package com.calrorel.m3rag;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * Handles the time chosen in the reminder time picker, then asks for the notification text before
 * anything is saved.
 */
public final class DateReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ReminderNotificationService service;
    public final Context context;

    /**
     * Both dialog listeners receive this object, which is how they reach service and context.
     */
    public DateReminderTimeSetListener(ReminderNotificationService reminderNotificationService, Context context) {
        this.context = context;
        this.service = reminderNotificationService;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        // Minutes are not zero-padded, so 9:05 shows as "9:5".
        String timeString = hour + ":" + minute;
        Toast.makeText(this.context, "تم تحديد وقت التذكير: " + timeString, Toast.LENGTH_SHORT).show();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("اكتب رسالة الإشعار:");
        EditText editText = new EditText(this.context);
        // TYPE_CLASS_TEXT gives a plain single-line text keyboard for the message.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(editText);
        // The picked hour and minute travel with the text field into ReminderSaveListener, so the
        // saved reminder uses this time.
        builder.setPositiveButton("موافق", new ReminderSaveListener(this, editText, hour, minute));
        builder.setNegativeButton("إلغاء", new DialogButtonListener(this, 1));
        builder.show();
    }
}
