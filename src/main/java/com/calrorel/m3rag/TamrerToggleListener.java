/*
 * Reacts to one of two check boxes that drive AutoScroll's scrolling and saves the new state in
 * AutoScroll.prefs, under butt_tamrer_slo for mode 0 and butt_tamrer_fast for any other mode.
 * Checking starts that mode's scroll and unchecks the check box passed in; unchecking stops only
 * what that mode started.
 */
package com.calrorel.m3rag;

import android.animation.ValueAnimator;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class TamrerToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Show_Text_Activity activity;
    public final CheckBox checkBox;

    public TamrerToggleListener(Show_Text_Activity activity, CheckBox checkBox, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            default:
                if (isChecked) {
                    // Clearing the handler right after starting stops anything posted there, which
                    // is what mode 0 clears when it is switched off.
                    AutoScroll.startAutoScroll(activity);
                    checkBox.setChecked(false);
                    AutoScroll.handler.removeCallbacksAndMessages(null);
                } else {
                    ValueAnimator valueAnimator = AutoScroll.animator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                }
                AutoScroll.prefs.edit().putBoolean("butt_tamrer_fast", isChecked).apply();
                break;
            case 0:
                if (isChecked) {
                    // Cancelling the shared animator stops the animation that the other mode's
                    // uncheck cancels, so only this mode's scroll is left running.
                    AutoScroll.startDelayedScroll(activity);
                    checkBox.setChecked(false);
                    ValueAnimator valueAnimator = AutoScroll.animator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                } else {
                    AutoScroll.handler.removeCallbacksAndMessages(null);
                }
                AutoScroll.prefs.edit().putBoolean("butt_tamrer_slo", isChecked).apply();
        }
    }
}
