package androidx.appcompat.widget;

/** The app's merged calendar weekday formatter. */
public interface e1_2 {

    CharSequence k(int dayOfWeek);

    void t(int i);
}
