/*
 * Builds a month view from java.time dates. updateDate reads the correction saved in the
 * activity's preferences, stores it in the static correctionValue and writes two date lines into
 * views that the given activity must contain. onCreate takes the correction from its intent,
 * falling back to that static value, then sets a month title, a title with the Hijri range, and a
 * grid of weekday headers, leading blanks and one cell per day. It also wires the back button and
 * starts an interstitial load through AdLoadCallback kind 1.
 */
package com.calrorel.m3rag;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calrorel.m3rag.calendarview.CalendarDay;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.DateFormatSymbols;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import library.version.TypedHolder;

/**
 * The current month, each day with its Hijri date moved by the correction; also fills the date
 * row of MainActivity.
 */
public class Calendar_Activity extends AppCompatActivity {
    // The same pattern formats the date row and the corrected date of CorrectionClickListener
    public static final String DATE_PATTERN = "EEEE d MMMM y";
    /**
     * A day offset added to Gregorian dates before Hijri conversion: with 1, today shows
     * tomorrow's Hijri date. Being static, it lasts for the life of the process.
     */
    public static int correctionValue;
    public InterstitialAd interstitialAd;

    /**
     * Shows today's Hijri date, moved by the saved correction, and today's Gregorian date with the
     * month names of Saudi Arabia (يناير) or of Syria (كانون الثاني).
     */
    public static void updateDate(Activity activity, boolean saudiArabiaLocale) {
        // CorrectionClickListener saves the value in the activity's own preferences
        correctionValue = activity.getPreferences(MODE_PRIVATE).getInt("correctionValue", 0);
        // LocalDate.now uses the device's default time zone, so both lines roll over at local
        // midnight.
        LocalDate today = LocalDate.now();
        // The Gregorian date is shifted first and then converted, so a correction of -1 shows
        // yesterday's Hijri date.
        HijrahDate hijrahDate = HijrahDate.from(today.plusDays(correctionValue));
        TextView hijriView = activity.findViewById(R.id.hijriDateTextView);
        // The Hijri line always uses the ar-SA locale; only the Gregorian line follows
        // saudiArabiaLocale.
        hijriView.setText(hijrahDate.format(DateTimeFormatter.ofPattern(DATE_PATTERN, new Locale("ar", "SA"))));
        Locale locale = saudiArabiaLocale ? new Locale("ar", "SA") : new Locale("ar", "SY");
        TextView gregorianView = activity.findViewById(R.id.gregorianDateTextView);
        gregorianView.setText(today.format(DateTimeFormatter.ofPattern(DATE_PATTERN, locale)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // An intent without correctionData uses the last value updateDate stored, which is 0 if it
        // has not run in this process.
        int correction = getIntent().getIntExtra("correctionData", correctionValue);
        findViewById(R.id.back).setOnClickListener(new MultiActionClickListener(this, 0));
        InterstitialAd.load(this, getString(R.string.admob_in_calendar), new AdRequest.Builder().build(), new AdLoadCallback(this, 1));

        // Every title and grid cell below is counted from the first day of the current month.
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        Locale locale = MainActivity.saudiArabiaLocale ? new Locale("ar", "SA") : new Locale("ar", "SY");
        // getMonthValue counts from 1 and CalendarDay is given that value minus one, so March goes
        // in as 2.
        TypedHolder monthTitle = new TypedHolder(new DateFormatSymbols(locale).getMonths());
        ((TextView) findViewById(R.id.calendar_title)).setText(monthTitle.format(new CalendarDay(first.getYear(), first.getMonthValue() - 1)));
        DateTimeFormatter hijriMonth = DateTimeFormatter.ofPattern("MMMM y", new Locale("ar", "SA"));
        HijrahDate hijriFirst = HijrahDate.from(first.plusDays(correction));
        // The last day is first plus length minus one plus the correction: in a 30-day month with
        // correction 1, first plus 30. Both ends can name the same Hijri month when the Gregorian
        // month fits inside one.
        HijrahDate hijriLast = HijrahDate.from(first.plusDays(first.lengthOfMonth() - 1 + correction));
        ((TextView) findViewById(R.id.calendar_hijri_title)).setText(hijriFirst.format(hijriMonth) + " - " + hijriLast.format(hijriMonth));

        // Seven weekday names (Sunday first), blank cells up to the first day, then one cell a day
        ArrayList<String> cells = new ArrayList<>();
        TypedHolder weekdays = new TypedHolder(Calendar.getInstance(), 17);
        // Calendar.SUNDAY to Calendar.SATURDAY are 1 to 7, giving exactly seven header cells.
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            cells.add(weekdays.format(day).toString());
        }
        // DayOfWeek runs from Monday 1 to Sunday 7, and % 7 turns Sunday into 0. A month starting
        // on Sunday therefore gets no blanks, and one starting on Wednesday (3) gets three.
        for (int i = 0; i < first.getDayOfWeek().getValue() % 7; i++) {
            cells.add("");
        }
        for (int d = 0; d < first.lengthOfMonth(); d++) {
            HijrahDate hijri = HijrahDate.from(first.plusDays(d + correction));
            // Each cell is the Gregorian day, a newline, then the Hijri day and month as numbers:
            // day 1 at Hijri 15 of month 9 gives "1", newline, "15/9".
            cells.add((d + 1) + "\n" + hijri.get(ChronoField.DAY_OF_MONTH) + "/" + hijri.get(ChronoField.MONTH_OF_YEAR));
        }
        ((GridView) findViewById(R.id.calendar_grid)).setAdapter(new ArrayAdapter<>(this, R.layout.row_calendar_day, cells));
    }
}
