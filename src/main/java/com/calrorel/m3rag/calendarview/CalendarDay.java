/*
 * Immutable year and month pair: both fields are final and set once, and any int is accepted,
 * since the constructor checks no range.
 */
package com.calrorel.m3rag.calendarview;

/**
 * A month of a year, as the calendar's title formatter reads it; month is 0-based.
 */
public final class CalendarDay {
    private final int year;
    private final int month;

    public CalendarDay(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
