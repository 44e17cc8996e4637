/*
 * Toggles four views when a check box changes state and saves the new state under
 * butt_move_buttnos in AutoScroll's shared preferences. Checking flips each view between shown and
 * hidden. Unchecking resets the constraint layout, the button and the text view to visible and the
 * linear layout to gone. AutoScroll.prefs must be set before the first change arrives.
 */
package com.calrorel.m3rag;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final ConstraintLayout constraintLayout;
    public final CheckBox checkBox;
    public final Button button;
    public final TextView textView;
    public final LinearLayout linearLayout;

    public ButtonVisibilityListener(ConstraintLayout constraintLayout, CheckBox checkBox, Button button, TextView textView, LinearLayout linearLayout) {
        this.constraintLayout = constraintLayout;
        this.checkBox = checkBox;
        this.button = button;
        this.textView = textView;
        this.linearLayout = linearLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (constraintLayout.getVisibility() == View.VISIBLE) {
                constraintLayout.setVisibility(View.GONE);
            } else {
                constraintLayout.setVisibility(View.VISIBLE);
                // The stored checkBox is unchecked whenever one of the views is brought back to
                // visible by this branch.
                checkBox.setChecked(false);
            }

            if (button.getVisibility() == View.VISIBLE) {
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.VISIBLE);
                checkBox.setChecked(false);
            }

            if (textView.getVisibility() == View.VISIBLE) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                checkBox.setChecked(false);
            }

            // The linear layout is tested the opposite way round from the other three: starting
            // from the reset state, a check hides the first three and shows this one.
            if (linearLayout.getVisibility() == View.GONE) {
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
                checkBox.setChecked(false);
            }
        } else {
            constraintLayout.setVisibility(View.VISIBLE);
            button.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
        // Runs on both paths with the state that was received, and apply queues the write instead
        // of blocking the click.
        AutoScroll.prefs.edit().putBoolean("butt_move_buttnos", isChecked).apply();
    }
}
