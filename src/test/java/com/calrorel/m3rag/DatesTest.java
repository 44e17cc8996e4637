/*
 * Drives the date screens through Robolectric: the main screen's Hijri and Gregorian date row, its
 * month-name toggle and Hijri correction dialog, the month calendar, and the age calculator.
 * Expected values are computed independently with java.time's HijrahDate and Period and compared
 * with the text each screen shows. MainActivity.saudiArabiaLocale and
 * Calendar_Activity.correctionValue are static and survive from one activity to the next, so they
 * are cleared before every test. The toggle and the correction are also expected to come back in a
 * freshly built activity.
 */
package com.calrorel.m3rag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.Period;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.Locale;

/** The Hijri date row, its correction, month names, the calendar and the age calculator. */
@RunWith(RobolectricTestRunner.class)
public class DatesTest {
    /**
     * SAUDI and SYRIAC are the two sets of Arabic Gregorian month names the screens can show.
     * SYRIAC is the default and SAUDI appears after the toggle. Both are indexed by month value
     * minus one, so January is 0.
     */
    private static final String[] SAUDI = {"يناير", "فبراير", "مارس", "أبريل", "مايو", "يونيو", "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر"};
    private static final String[] SYRIAC = {"كانون الثاني", "شباط", "آذار", "نيسان", "أيار", "حزيران", "تموز", "آب", "أيلول", "تشرين الأول", "تشرين الثاني", "كانون الأول"};

    @Before
    public void reset() {
        // Without this reset, a toggle made in one test would change the month names expected in
        // the next.
        MainActivity.saudiArabiaLocale = false;
        Calendar_Activity.correctionValue = 0;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String hijri(LocalDate day) {
        // Arabic full weekday, day, month name and year in the ar-SA locale, which is the form the
        // Hijri text view is expected to show.
        return HijrahDate.from(day).format(DateTimeFormatter.ofPattern("EEEE d MMMM y", new Locale("ar", "SA")));
    }

    @Test
    public void dateRowShowsTodayAndMonthNamesToggleIsKept() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains posted work so that the date row is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        int month = LocalDate.now().getMonthValue() - 1;
        assertEquals(hijri(LocalDate.now()), text(activity, R.id.hijriDateTextView));
        assertTrue(text(activity, R.id.gregorianDateTextView).contains(SYRIAC[month]));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Selecting the item switches the month names in place, without rebuilding the activity.
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.ch_monthniam));
        assertTrue(text(activity, R.id.gregorianDateTextView).contains(SAUDI[month]));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A new activity still shows the SAUDI names, so the choice outlives the activity that
        // made it.
        assertTrue(text(again, R.id.gregorianDateTextView).contains(SAUDI[month]));
        Toolbar toolbar2 = again.findViewById(R.id.toolbar);
        // After the toggle, the menu title offers the other set of names.
        assertEquals("عرض أسماء الأشهر بالسرياني", toolbar2.getMenu().findItem(R.id.ch_monthniam).getTitle().toString());
    }

    @Test
    public void correctionMovesTheHijriDateAndIsShownAgainOnStart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.correctHijri);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog);
        // The dialog opens with the current correction, which is 0 after reset.
        assertEquals("0", input.getText().toString());
        // An empty entry is accepted and leaves the date uncorrected, so it must count as 0.
        input.setText("");
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(hijri(LocalDate.now()), text(activity, R.id.hijriDateTextView));

        shadowOf(activity).clickMenuItem(R.id.correctHijri);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog).setText("-1");
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A correction of -1 shows yesterday's Hijri date for today.
        assertEquals(hijri(LocalDate.now().minusDays(1)), text(activity, R.id.hijriDateTextView));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new activity shows the shifted date at once, and its dialog shows -1 again, so the
        // correction is stored.
        assertEquals(hijri(LocalDate.now().minusDays(1)), text(again, R.id.hijriDateTextView));
        shadowOf(again).clickMenuItem(R.id.correctHijri);
        assertEquals("-1", findEditText((AlertDialog) ShadowDialog.getLatestDialog()).getText().toString());
    }

    private static EditText findEditText(AlertDialog dialog) {
        // AlertDialog places a custom view inside the custom frame, and the input is its first
        // child.
        android.view.ViewGroup content = dialog.findViewById(androidx.appcompat.R.id.custom);
        return (EditText) content.getChildAt(0);
    }

    @Test
    public void calendarShowsTheMonthWithCorrectedHijriDaysAndBackLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Written to the activity's private preferences, with 0 as MODE_PRIVATE; commit makes the
        // value readable before the menu click passes it on as correctionData.
        main.getPreferences(0).edit().putInt("correctionValue", 1).commit();
        shadowOf(main).clickMenuItem(R.id.calendar);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("correctionData", 0));

        Calendar_Activity calendar = Robolectric.buildActivity(Calendar_Activity.class, intent).setup().get();
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        assertEquals(SYRIAC[first.getMonthValue() - 1] + " " + first.getYear(), text(calendar, R.id.calendar_title));
        GridView grid = calendar.findViewById(R.id.calendar_grid);
        // Blank cells before day 1 count from Sunday. DayOfWeek values run from Monday = 1 to
        // Sunday = 7, so modulo 7 gives Sunday 0 blanks and Saturday 6.
        int blanks = first.getDayOfWeek().getValue() % 7;
        // The grid holds 7 weekday headers, then the blanks, then one cell per day; for example, a
        // 30-day month starting on Wednesday has 7 + 3 + 30 = 40 items.
        assertEquals(7 + blanks + first.lengthOfMonth(), grid.getAdapter().getCount());
        // With a correction of 1, each day cell shows the Hijri date of the following Gregorian
        // day.
        HijrahDate firstHijri = HijrahDate.from(first.plusDays(1));
        // A day cell shows its Gregorian day, a newline, then the Hijri day/month as numbers.
        assertEquals("1\n" + firstHijri.get(ChronoField.DAY_OF_MONTH) + "/" + firstHijri.get(ChronoField.MONTH_OF_YEAR),
                grid.getAdapter().getItem(7 + blanks));

        calendar.findViewById(R.id.back).performClick();
        // The back view closes the calendar.
        assertTrue(calendar.isFinishing());
    }

    private static calcut_age ageScreen() {
        return Robolectric.buildActivity(calcut_age.class).setup().get();
    }

    private static void type(calcut_age age, int year, int month, int day) {
        age.yearInput.setText(String.valueOf(year));
        age.monthInput.setText(String.valueOf(month));
        age.dayInput.setText(String.valueOf(day));
        age.findViewById(R.id.button).performClick();
    }

    /**
     * Arabic weekday names, each followed by a comma and a space, starting with Monday so that
     * index = DayOfWeek value minus one.
     */
    private static final String[] WEEKDAYS = {"الإثنين، ", "الثلاثاء، ", "الأربعاء، ", "الخميس، ", "الجمعة، ", "السبت، ", "الأحد، "};

    private static String age(LocalDate birth) {
        Period period = Period.between(birth, LocalDate.now());
        // Years, months and days, each followed directly by its Arabic unit, matching the
        // current-age line.
        return period.getYears() + "سنة، " + period.getMonths() + "أشهر، " + period.getDays() + "يوم";
    }

    @Test
    public void gregorianBirthDateGivesBothAgesAndBothDates() {
        calcut_age age = ageScreen();
        // Exactly 30 years back, so on most days Period gives 30 years and no months or days.
        LocalDate birth = LocalDate.now().minusYears(30);
        type(age, birth.getYear(), birth.getMonthValue(), birth.getDayOfMonth());
        assertEquals(age(birth), text(age, R.id.d_current_age_text));
        String miladi = text(age, R.id.miladi_date_text);
        // The Gregorian line starts with the weekday and the day number, with no space between
        // them.
        assertTrue(miladi.startsWith(WEEKDAYS[birth.getDayOfWeek().getValue() - 1] + birth.getDayOfMonth()));
        // It ends with the numeric date as year/month/day without zero padding, for example
        // (1995/3/7).
        assertTrue(miladi.endsWith("(" + birth.getYear() + "/" + birth.getMonthValue() + "/" + birth.getDayOfMonth() + ")"));
        // 30 solar years are 30 lunar years and about 11 months
        assertTrue(text(age, R.id.islamic_age_text).startsWith("30سنة، "));
    }

    @Test
    public void hijriBirthDateIsReadAsHijriAndConverted() {
        calcut_age age = ageScreen();
        ((RadioButton) age.findViewById(R.id.radioButton_hjri)).setChecked(true);
        // With the Hijri button checked, the typed fields are read as a Hijri date.
        type(age, 1400, 1, 1);
        // 1 Muharram 1400 was Wednesday 21 November 1979
        assertEquals("الأربعاء، 1محرم، (1400/1/1)", text(age, R.id.islamic_date_text));
        // The Gregorian month is named in both sets, SYRIAC then SAUDI, joined by a slash.
        assertEquals("الأربعاء، 21تشرين الثاني/نوفمبر، (1979/11/21)", text(age, R.id.miladi_date_text));
        assertEquals(age(LocalDate.of(1979, 11, 21)), text(age, R.id.d_current_age_text));
    }

    @Test
    public void pickedDateReachesCalculateAsTypedInputInBothModes() {
        // Each row holds year, month, day and a mode flag, where 0 means Gregorian and 1 means
        // Hijri.
        for (int[] date : new int[][] {{1985, 11, 3, 0}, {1405, 2, 3, 1}}) {
            calcut_age picked = ageScreen(), typed = ageScreen();
            ((RadioButton) picked.findViewById(R.id.radioButton_hjri)).setChecked(date[3] == 1);
            ((RadioButton) typed.findViewById(R.id.radioButton_hjri)).setChecked(date[3] == 1);
            // DatePicker months start at 0, so subtracting one picks the same month that is typed
            // in.
            picked.datePicker.updateDate(date[0], date[1] - 1, date[2]);
            picked.findViewById(R.id.button).performClick();
            type(typed, date[0], date[1], date[2]);
            // The line for the input's calendar echoes the typed date in year/month/day form.
            assertTrue(text(typed, date[3] == 1 ? R.id.islamic_date_text : R.id.miladi_date_text)
                    .endsWith("(" + date[0] + "/" + date[1] + "/" + date[2] + ")"));
            // All four result lines must match, so picking a date and typing it lead to the same
            // calculation.
            for (int id : new int[] {R.id.d_current_age_text, R.id.islamic_age_text, R.id.islamic_date_text, R.id.miladi_date_text}) {
                assertEquals(text(typed, id), text(picked, id));
            }
        }
    }

    @Test
    public void emptyFieldOutOfRangeAndImpossibleHijriDayComputeNothing() {
        calcut_age age = ageScreen();
        // With every field empty, the error is placed on the year field.
        age.findViewById(R.id.button).performClick();
        assertTrue(age.yearInput.getError() != null);
        // Day 32 is out of range, so the day field gets an error and no age is written.
        type(age, 1990, 5, 32);
        assertTrue(age.dayInput.getError() != null);
        assertEquals("", text(age, R.id.d_current_age_text));
        ((RadioButton) age.findViewById(R.id.radioButton_hjri)).setChecked(true);
        // Hijri months of even number have 29 days in this calendar
        type(age, 1445, 4, 30);
        // An impossible Hijri day produces this message in the Hijri age line instead of an
        // exception.
        assertEquals("هناك خطأ ما، تأكد أن أماكن وقيمة الأرقام صحيحة", text(age, R.id.islamic_age_text));
    }

    @Test
    public void resetYearButtonsEnterNoteAndBack() {
        calcut_age age = ageScreen();
        age.yearInput.setText("1990");
        // Reset clears the typed input.
        age.findViewById(R.id.resetButton).performClick();
        assertEquals("", age.yearInput.getText().toString());
        DatePicker picker = age.findViewById(R.id.datePicker);
        int year = picker.getYear();
        age.decreaseYear(null);
        // decreaseYear moves the picker back 20 years, and increaseYear restores it.
        assertEquals(year - 20, picker.getYear());
        age.increaseYear(null);
        assertEquals(year, picker.getYear());
        age.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        age.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // A complete Enter press, key down then key up, moves focus on to the month field.
        assertTrue(age.monthInput.hasFocus());
        age.note_diaog(null);
        // The note dialog is showing after the call.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        age.findViewById(R.id.back).performClick();
        // The back view closes the age screen.
        assertTrue(age.isFinishing());
    }
}
