package androidx.appcompat.widget;

import com.calrorel.m3rag.calendarview.CalendarDay;

/** The app's merged calendar title formatter. */
public interface a4_2 {

    CharSequence e(CalendarDay calendarDay);

    void g(int i);
}
