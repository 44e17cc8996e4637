package com.calrorel.m3rag;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * Both modes apply the same two drawables; only the preference key differs. Mode 0 writes
 * "seekbar_show", the key LayoutToggleListener also writes in its non-zero mode, so the last
 * listener to fire decides the stored value.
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
        switch (mode) {
            case 0: // seekbar_show
                if (isChecked) {
                    layout.setBackground(w.e_2.c(activity, R.drawable.border_style_no_color));
                } else {
                    layout.setBackground(w.e_2.c(activity, R.drawable.border_style_w));
                }
                AutoScroll.prefs.edit().putBoolean("seekbar_show", isChecked).apply();
                break;
            default: // Lay_but_clor
                if (isChecked) {
                    layout.setBackground(w.e_2.c(activity, R.drawable.border_style_no_color));
                } else {
                    layout.setBackground(w.e_2.c(activity, R.drawable.border_style_w));
                }
                AutoScroll.prefs.edit().putBoolean("Lay_but_clor", isChecked).apply();
                break;
        }
    }
}
