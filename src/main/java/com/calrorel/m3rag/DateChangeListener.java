package com.calrorel.m3rag;

import android.widget.DatePicker;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.chrono.IslamicChronology;

public final class DateChangeListener implements DatePicker.OnDateChangedListener {

    public final calcut_age owner;

    public DateChangeListener(calcut_age owner) {
        this.owner = owner;
    }

    /**
     * Each change rebuilds both fields from the picked date and writes it into the year, month and
     * day inputs that Calculate reads; an invalid date makes Joda throw, and the catch leaves the
     * previous values in place.
     */
    @Override
    public void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
        try {
            // DatePicker months are zero-based
            owner.birthDate = new DateTime(year, month + 1, dayOfMonth, 0, 0).withChronology(IslamicChronology.getInstance());
            owner.today = new LocalDate(year, month + 1, dayOfMonth);
            owner.yearInput.setText(String.valueOf(year));
            owner.monthInput.setText(String.valueOf(month + 1));
            owner.dayInput.setText(String.valueOf(dayOfMonth));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
