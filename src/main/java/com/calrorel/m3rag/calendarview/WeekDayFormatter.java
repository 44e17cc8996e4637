/*
 * Implementers map an int day of week to a CharSequence label.
 */
package com.calrorel.m3rag.calendarview;

/** Formats a weekday's name for the calendar. */
public interface WeekDayFormatter {

    CharSequence format(int dayOfWeek);

    void t(int i);
}
