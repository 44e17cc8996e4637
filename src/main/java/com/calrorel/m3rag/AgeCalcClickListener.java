/*
 * Handles three buttons of the age screen, chosen by the action code: 0 checks the year, month and
 * day fields and computes ages, 1 goes back, and any other code clears the fields. For action 0
 * the date is first pushed into the activity's date picker. When adShown is true, the activity's
 * own calculateAge does the work. Otherwise this listener builds the age and date texts itself
 * from Joda-Time periods and chronologies. Both paths end with finishDelayed, and all state is
 * read from and written to the calcut_age activity passed in.
 */
package com.calrorel.m3rag;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.chrono.GregorianChronology;
import org.joda.time.chrono.IslamicChronology;

public final class AgeCalcClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 computes, 1 goes back, any other value clears the inputs.
     */
    public final int action;
    /**
     * Holds the input fields, date picker, birthDate, today, output text views and the adShown
     * flag that onClick uses.
     */
    public final calcut_age activity;

    public AgeCalcClickListener(calcut_age activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Starts true and is cleared only by the range check below.
        boolean validDate = true;
        switch (action) {
            case 0:
                // The inputs are read as text so emptiness can be checked before any parsing.
                String yearText = activity.yearInput.getText().toString();
                String monthText = activity.monthInput.getText().toString();
                String dayText = activity.dayInput.getText().toString();
                // Only the first empty field, in year, month, day order, gets an error. For
                // example, with month and day both empty only the month field is marked, and
                // nothing is computed until all three hold text.
                if (yearText.isEmpty()) {
                    // Html.fromHtml wraps the message in a white font tag so the error text shows
                    // in white.
                    activity.yearInput.setError(Html.fromHtml("<font color=\"#ffffff\">" + "الرجاء ادخال تاريخ" + "</font>"));
                } else if (monthText.isEmpty()) {
                    activity.monthInput.setError(Html.fromHtml("<font color=\"#ffffff\">" + "الرجاء ادخال تاريخ" + "</font>"));
                } else if (dayText.isEmpty()) {
                    activity.dayInput.setError(Html.fromHtml("<font color=\"#ffffff\">" + "الرجاء ادخال تاريخ" + "</font>"));
                } else {
                    // Parsing is reached only once all three fields are non-empty.
                    int inputYear = Integer.parseInt(yearText);
                    int inputMonth = Integer.parseInt(monthText);
                    int inputDay = Integer.parseInt(dayText);
                    // Rejects only a day outside 1 to 31 or a month outside 1 to 12, so day 31 of
                    // month 2 passes this check. A rejected date shows no message, and the click
                    // ends here.
                    if (inputDay < 1 || inputDay > 31 || inputMonth < 1 || inputMonth > 12) {
                        validDate = false;
                    }
                    if (validDate) {
                        // DatePicker months are zero-based, so a typed month of 3 is passed as 2,
                        // while the year and day pass unchanged.
                        activity.datePicker.updateDate(inputYear, inputMonth - 1, inputDay);
                        // adShown is set by CalendarTypeListener: true when the hijri radio button
                        // is checked, false for the miladi one.
                        if (activity.adShown) {
                            // The calculation here is the activity's own; this listener only
                            // triggers it and then calls finishDelayed.
                            activity.calculateAge();
                            activity.finishDelayed();
                        } else {
                            // Every step up to the catch shares one try, so a failure at any step
                            // skips all the text updates after it.
                            try {
                                // Error texts stay visible if the conversion below fails
                                activity.islamicAgeText.setText("هناك خطأ ما، تأكد أن أماكن وقيمة الأرقام صحيحة");
                                activity.currentAgeText.setText("أو ربما تم تجاوز حدود التاريخ");
                                activity.islamicDateText.setText("يبدأ التحويل بعام: 622/7/19 م");
                                // These fields come from activity.birthDate in its own chronology.
                                // The day of week is the same in every chronology, so dayName is
                                // reused for the Gregorian line further down.
                                int year = activity.birthDate.getYear();
                                int monthOfYear = activity.birthDate.getMonthOfYear();
                                int dayOfMonth = activity.birthDate.getDayOfMonth();
                                int dayOfWeek = activity.birthDate.getDayOfWeek();
                                // The log line joins year, month and day without separators, so
                                // 1445, 9 and 5 log as 144595.
                                Log.d("datevalues", "" + year + monthOfYear + dayOfMonth);
                                String dayName;
                                // Joda-Time numbers the days of the week from 1 for Monday to 7
                                // for Sunday. Each case maps one of those numbers to an Arabic day
                                // name followed by a comma and space.
                                switch (dayOfWeek) {
                                    case 1:
                                        dayName = "الإثنين، ";
                                        break;
                                    case 2:
                                        dayName = "الثلاثاء، ";
                                        break;
                                    case 3:
                                        dayName = "الأربعاء، ";
                                        break;
                                    case 4:
                                        dayName = "الخميس، ";
                                        break;
                                    case 5:
                                        dayName = "الجمعة، ";
                                        break;
                                    case 6:
                                        dayName = "السبت، ";
                                        break;
                                    case 7:
                                        dayName = "الأحد، ";
                                        break;
                                    default:
                                        dayName = null;
                                        break;
                                }
                                // The current instant in the Islamic chronology; it is the end
                                // point of the Islamic age period below.
                                DateTime islamicNow = new DateTime().withChronology(IslamicChronology.getInstance());
                                islamicNow.getYear();
                                islamicNow.getMonthOfYear();
                                islamicNow.getDayOfMonth();
                                LocalDate now = new LocalDate();
                                // The current-age text spans activity.today to today's local date.
                                // With the year-month-day type there is no weeks field, so whole
                                // weeks are counted in the days. For example, a gap of 2 years, 3
                                // months and 10 days gives 2, 3 and 10.
                                Period period = new Period(activity.today, now, PeriodType.yearMonthDay());
                                TextView currentAgeView = activity.currentAgeText;
                                // The text is built as number then unit label, for years, months
                                // and days in that order.
                                StringBuilder ageText = new StringBuilder();
                                ageText.append(period.getYears());
                                ageText.append("سنة، ");
                                ageText.append(period.getMonths());
                                ageText.append("أشهر، ");
                                ageText.append(period.getDays());
                                ageText.append("يوم");
                                currentAgeView.setText(ageText.toString());
                                // Uses birthDate as the start and islamicNow as the end, with the
                                // same year-month-day split as the current age.
                                Period islamicPeriod = new Period(activity.birthDate, islamicNow, PeriodType.yearMonthDay());
                                StringBuilder islamicAgeBuilder = new StringBuilder();
                                islamicAgeBuilder.append(islamicPeriod.getYears());
                                islamicAgeBuilder.append("سنة، ");
                                islamicAgeBuilder.append(islamicPeriod.getMonths());
                                islamicAgeBuilder.append("أشهر، ");
                                islamicAgeBuilder.append(islamicPeriod.getDays());
                                islamicAgeBuilder.append("يوم");
                                String islamicAge = islamicAgeBuilder.toString();
                                Log.d("islamicage", islamicAge);
                                activity.islamicAgeText.setText(islamicAge);
                                // Picks an Islamic month name from birthDate's month number. For
                                // day 5 of month 9 in year 1445, the text is dayName, then 5, the
                                // month name and (1445/9/5). A month outside 1 to 12 leaves the
                                // view with the error text set above.
                                switch (monthOfYear) {
                                    case 1:
                                        activity.islamicDateText.setText(
                                                dayName + dayOfMonth + "محرم، (" + year + "/" + monthOfYear + "/" + dayOfMonth + ")"
                                        );
                                        break;
                                    case 2:
                                        activity.islamicDateText.setText(
                                                dayName + dayOfMonth + "صفر، (" + year + "/" + monthOfYear + "/" + dayOfMonth + ")"
                                        );
                                        break;
                                    case 3:
                                        activity.islamicDateText.setText(
                                                dayName + dayOfMonth + "ربيع الأول، (" + year + "/" + monthOfYear + "/" + dayOfMonth + ")"
                                        );
                                        break;
                                    case 4:
                                        activity.islamicDateText.setText(
                                                dayName + dayOfMonth + "ربيع الثاني، (" + year + "/" + monthOfYear + "/" + dayOfMonth + ")"
                                        );
                                        break;
                                    case 5:
                                        activity.islamicDateText.setText(
                                                dayName + dayOfMonth + "جمادى الأول، (" + year + "/" + monthOfYear + "/" + dayOfMonth + ")"
                                        );
                                        break;
                                    case 6:
                                        activity.islamicDateText.setText(
                                                dayName + dayOfMonth + "جمادى الثاني، (" + year + "/" + monthOfYear + "/" + dayOfMonth + ")"
                                        );
                                        break;
                                    case 7:
                                        activity.islamicDateText.setText(
                                                dayName + dayOfMonth + "رجب، (" + year + "/" + monthOfYear + "/" + dayOfMonth + ")"
                                        );
                                        break;
                                    case 8:
                                        activity.islamicDateText.setText(
                                                dayName + dayOfMonth + "شعبان، (" + year + "/" + monthOfYear + "/" + dayOfMonth + ")"
                                        );
                                        break;
                                    case 9:
                                        activity.islamicDateText.setText(
                                                dayName + dayOfMonth + "رمضان، (" + year + "/" + monthOfYear + "/" + dayOfMonth + ")"
                                        );
                                        break;
                                    case 10:
                                        activity.islamicDateText.setText(
                                                dayName + dayOfMonth + "شوال، (" + year + "/" + monthOfYear + "/" + dayOfMonth + ")"
                                        );
                                        break;
                                    case 11:
                                        activity.islamicDateText.setText(
                                                dayName + dayOfMonth + "ذو القعدة، (" + year + "/" + monthOfYear + "/" + dayOfMonth + ")"
                                        );
                                        break;
                                    case 12:
                                        activity.islamicDateText.setText(
                                                dayName + dayOfMonth + "ذو الحجة، (" + year + "/" + monthOfYear + "/" + dayOfMonth + ")"
                                        );
                                        break;
                                }
                                // The same instant in the Gregorian chronology supplies the second
                                // date line; its year, month and day differ from the fields above.
                                DateTime gregorianBirth = activity.birthDate.withChronology(GregorianChronology.getInstance());
                                int gregorianYear = gregorianBirth.getYear();
                                int gregorianMonthOfYear = gregorianBirth.getMonthOfYear();
                                int gregorianDayOfMonth = gregorianBirth.getDayOfMonth();
                                // Same layout as the Islamic line, but with the Gregorian month
                                // name for months 1 to 12.
                                switch (gregorianMonthOfYear) {
                                    case 1:
                                        activity.miladiDateText.setText(
                                                dayName + gregorianDayOfMonth + "كانون الثاني/يناير، (" + gregorianYear + "/" + gregorianMonthOfYear + "/" + gregorianDayOfMonth + ")"
                                        );
                                        break;
                                    case 2:
                                        activity.miladiDateText.setText(
                                                dayName + gregorianDayOfMonth + "شباط/فبراير، (" + gregorianYear + "/" + gregorianMonthOfYear + "/" + gregorianDayOfMonth + ")"
                                        );
                                        break;
                                    case 3:
                                        activity.miladiDateText.setText(
                                                dayName + gregorianDayOfMonth + "آذار/مارس، (" + gregorianYear + "/" + gregorianMonthOfYear + "/" + gregorianDayOfMonth + ")"
                                        );
                                        break;
                                    case 4:
                                        activity.miladiDateText.setText(
                                                dayName + gregorianDayOfMonth + "نيسان/أبريل، (" + gregorianYear + "/" + gregorianMonthOfYear + "/" + gregorianDayOfMonth + ")"
                                        );
                                        break;
                                    case 5:
                                        activity.miladiDateText.setText(
                                                dayName + gregorianDayOfMonth + "أيار/مايو، (" + gregorianYear + "/" + gregorianMonthOfYear + "/" + gregorianDayOfMonth + ")"
                                        );
                                        break;
                                    case 6:
                                        activity.miladiDateText.setText(
                                                dayName + gregorianDayOfMonth + "حزيران/يونيو، (" + gregorianYear + "/" + gregorianMonthOfYear + "/" + gregorianDayOfMonth + ")"
                                        );
                                        break;
                                    case 7:
                                        activity.miladiDateText.setText(
                                                dayName + gregorianDayOfMonth + "تموز/يوليو، (" + gregorianYear + "/" + gregorianMonthOfYear + "/" + gregorianDayOfMonth + ")"
                                        );
                                        break;
                                    case 8:
                                        activity.miladiDateText.setText(
                                                dayName + gregorianDayOfMonth + "آب/أغسطس، (" + gregorianYear + "/" + gregorianMonthOfYear + "/" + gregorianDayOfMonth + ")"
                                        );
                                        break;
                                    case 9:
                                        activity.miladiDateText.setText(
                                                dayName + gregorianDayOfMonth + "أيلول/سبتمبر، (" + gregorianYear + "/" + gregorianMonthOfYear + "/" + gregorianDayOfMonth + ")"
                                        );
                                        break;
                                    case 10:
                                        activity.miladiDateText.setText(
                                                dayName + gregorianDayOfMonth + "تشرين الأول/أكتوبر، (" + gregorianYear + "/" + gregorianMonthOfYear + "/" + gregorianDayOfMonth + ")"
                                        );
                                        break;
                                    case 11:
                                        activity.miladiDateText.setText(
                                                dayName + gregorianDayOfMonth + "تشرين الثاني/نوفمبر، (" + gregorianYear + "/" + gregorianMonthOfYear + "/" + gregorianDayOfMonth + ")"
                                        );
                                        break;
                                    case 12:
                                        activity.miladiDateText.setText(
                                                dayName + gregorianDayOfMonth + "كانون الأول/ديسمبر، (" + gregorianYear + "/" + gregorianMonthOfYear + "/" + gregorianDayOfMonth + ")"
                                        );
                                        break;
                                }
                            } catch (Exception e) {
                                // The stack trace only goes to the log, and execution continues to
                                // finishDelayed.
                                e.printStackTrace();
                            }
                            // Runs whether or not the block above succeeded, just as on the
                            // adShown path.
                            activity.finishDelayed();
                        }
                    }
                }
                break;
            case 1:
                // Action 1 behaves like the system back button.
                activity.onBackPressed();
                break;
            default:
                // Any other action empties all three fields and moves focus back to the year input
                // for a new entry.
                activity.yearInput.setText("");
                activity.monthInput.setText("");
                activity.dayInput.setText("");
                activity.yearInput.requestFocus();
                break;
        }
    }
}
