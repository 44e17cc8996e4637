/*
 * Keeps the age screen's adShown flag in step with the calendar radio group: hijri sets it true,
 * miladi sets it false.
 */
package com.calrorel.m3rag;

import android.widget.RadioGroup;

public final class CalendarTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final calcut_age activity;

    public CalendarTypeListener(calcut_age activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.radioButton_hjri) {
            activity.adShown = true;
        } else if (checkedId != R.id.radioButton_miladi) {
        } else {
            activity.adShown = false;
        }
    }
}
