/*
 * Switches a LinearLayout between two border drawables when a toggle changes, and records the new
 * state under a per-mode preference key: mode 0 writes Lay_seekpars_clor and any other mode writes
 * Lay_but_clor.
 */
package com.calrorel.m3rag;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

/**
 * Both modes apply the same two drawables; only the preference key differs.
 */
public final class BackgroundToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final LinearLayout layout;
    public final Show_Text_Activity activity;


    public BackgroundToggleListener(LinearLayout layout, Show_Text_Activity activity, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.activity = activity;
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked selects border_style_no_color and unchecked selects border_style_w. apply()
        // saves the preference asynchronously, and AutoScroll.prefs must already be set or the
        // write throws NullPointerException.
        switch (mode) {
            case 0: // Lay_seekpars_clor
                if (isChecked) {
                    layout.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_style_no_color));
                } else {
                    layout.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_style_w));
                }
                AutoScroll.prefs.edit().putBoolean("Lay_seekpars_clor", isChecked).apply();
                break;
            default: // Lay_but_clor
                if (isChecked) {
                    layout.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_style_no_color));
                } else {
                    layout.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_style_w));
                }
                AutoScroll.prefs.edit().putBoolean("Lay_but_clor", isChecked).apply();
                break;
        }
    }
}
