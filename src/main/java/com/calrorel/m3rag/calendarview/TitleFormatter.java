/*
 * Implementers receive a CalendarDay, read its year and 0-based month, and return a CharSequence.
 */
package com.calrorel.m3rag.calendarview;

/** Formats the calendar's title for a month. */
public interface TitleFormatter {

    CharSequence format(CalendarDay calendarDay);

    void g(int i);
}
