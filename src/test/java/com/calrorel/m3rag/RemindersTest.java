/*
 * Drives MainActivity's reading-reminder dialogs under Robolectric and checks three results: the
 * static ReminderNotificationService.reminders list, the alarms held by the AlarmManager shadow,
 * and the notifications posted when the receiver is called by hand with an alarm's saved intent.
 * Every test starts from the dialog opened in start(). Each dialog step is followed by a
 * main-looper idle so that the next dialog exists before ShadowDialog.getLatestDialog() reads it.
 */
package com.calrorel.m3rag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Reading reminders: daily, custom date, clear, and the notification when one is due. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private MainActivity activity;

    @Before
    public void start() {
        // The list is static and outlives a single test, so it is emptied first; otherwise an
        // earlier reminder would sit at index 0 and the get(0) and REMINDER_INDEX checks would
        // read the wrong entry.
        ReminderNotificationService.reminders.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() takes the activity through create, start and resume so its menu exists;
        // time_read then opens the dialog whose positive, negative and neutral buttons lead to the
        // daily, custom and clear flows.
        shadowOf(activity).clickMenuItem(R.id.time_read);
    }

    private AlarmManager alarms() {
        return (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
    }

    private NotificationManager notifications() {
        return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // Dialog buttons deliver their clicks through the main looper
    private static void click(Dialog dialog, int button) {
        ((android.app.AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts to the androidx AlertDialog used by the menu and text dialogs, while click() takes the
     * framework class that the date and time pickers extend.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        click(picker, Dialog.BUTTON_POSITIVE);
    }

    private static void typeMessage(String text, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The text field is the first child of the appcompat frame that holds a dialog's custom
        // view.
        EditText input = (EditText) ((android.view.ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        input.setText(text);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, 0);
        // getInstance() keeps the current milliseconds and set() leaves them, so both sides are
        // compared in whole seconds; months are zero-based, so month 0 is January.
        return calendar.getTimeInMillis() / 1000;
    }

    @Test
    public void dailyReminderSetsARepeatingAlarmThatPostsItsText() {
        press(Dialog.BUTTON_POSITIVE);
        pickTime(21, 30);
        typeMessage("ورد المساء", Dialog.BUTTON_POSITIVE);
        assertEquals("ورد المساء", ReminderNotificationService.reminders.get(0).text);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).getNextScheduledAlarm();
        // getNextScheduledAlarm also takes the alarm out of the shadow's list; the daily flow must
        // have given it a one-day repeat.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // the app's clock: android.icu reads Robolectric's system clock
        Calendar now = Calendar.getInstance();
        assertEquals(at(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 21, 30), alarm.getTriggerAtMs() / 1000);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The intent carries the reminder's list position, 0 here because start() emptied the
        // list.
        assertEquals(0, fired.getIntExtra("REMINDER_INDEX", -1));

        new ReminderNotificationService().onReceive(activity, fired);
        Notification posted = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("channel_id", posted.getChannelId());
        assertEquals("ورد المساء", posted.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void customReminderSetsAOneShotAlarmAtTheDateAndTime() {
        press(Dialog.BUTTON_NEGATIVE);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, 0, 15);
        click(date, Dialog.BUTTON_POSITIVE);
        pickTime(7, 5);
        typeMessage("اقرأ الصفحة", Dialog.BUTTON_POSITIVE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).getNextScheduledAlarm();
        // An interval of 0 means the alarm was not set as repeating, unlike in the daily flow.
        assertEquals(0, alarm.getIntervalMs());
        assertEquals(at(2030, 0, 15, 7, 5), alarm.getTriggerAtMs() / 1000);
    }

    @Test
    public void cancelInTheTextDialogStoresNothing() {
        press(Dialog.BUTTON_POSITIVE);
        pickTime(6, 0);
        typeMessage("لا شيء", Dialog.BUTTON_NEGATIVE);
        // Cancelling at the last dialog must leave nothing behind, so neither the reminder nor its
        // alarm may exist before the text is confirmed.
        assertTrue(ReminderNotificationService.reminders.isEmpty());
        assertNull(shadowOf(alarms()).getNextScheduledAlarm());
    }

    @Test
    public void clearEmptiesTheListCancelsTheAlarmsAndADueOneThenPostsNothing() {
        press(Dialog.BUTTON_POSITIVE);
        pickTime(6, 0);
        typeMessage("ورد الصباح", Dialog.BUTTON_POSITIVE);
        // peek leaves the alarm in the shadow's list, so the emptiness check after clearing proves
        // that the app cancelled it; the intent is kept so it can be fired later.
        Intent fired = shadowOf(shadowOf(alarms()).peekNextScheduledAlarm().operation).getSavedIntent();

        shadowOf(activity).clickMenuItem(R.id.time_read);
        press(Dialog.BUTTON_NEUTRAL);
        assertTrue(ReminderNotificationService.reminders.isEmpty());
        assertEquals("تم تنظيف قائمة التنبيهات", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(alarms()).getScheduledAlarms().isEmpty());
        // Firing the stale intent after the clear must post nothing, so the receiver cannot assume
        // that index 0 still exists.
        new ReminderNotificationService().onReceive(activity, fired);
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }
}
