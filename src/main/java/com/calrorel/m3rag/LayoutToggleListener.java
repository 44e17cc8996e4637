/*
 * Shows or hides a LinearLayout when a check box changes and saves the box state: mode 0 drives
 * the buttons bar under buttons_hide, and any other mode drives the seek bar under seekbar_show.
 */
package com.calrorel.m3rag;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public final class LayoutToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final CheckBox box;
    public final LinearLayout layout;


    public LayoutToggleListener(LinearLayout layout, CheckBox box, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.box = box;
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking flips the layout; when the flip shows the buttons bar, or hides the seek bar,
        // box is unchecked again. If box carries this listener, that fires a nested call with
        // isChecked false, which in mode 0 keeps the bar visible and in seek bar mode keeps it
        // hidden.
        switch (mode) {
            case 0: // buttons
                if (isChecked) {
                    if (layout.getVisibility() == View.VISIBLE) {
                        layout.setVisibility(View.GONE);
                    } else {
                        layout.setVisibility(View.VISIBLE);
                        box.setChecked(false);
                    }
                } else {
                    layout.setVisibility(View.VISIBLE);
                }
                // The box as it is now is stored: the nested call above has already stored false
                // when it unchecked the box, and this write agrees with it.
                AutoScroll.prefs.edit().putBoolean("buttons_hide", box.isChecked()).apply();
                break;
            default: // Seekbar
                // Example: with the seek bar visible, checking the box takes the else branch,
                // hides the bar and unchecks the box, so seekbar_show ends up false with the bar
                // gone.
                if (isChecked) {
                    if (layout.getVisibility() == View.GONE) {
                        layout.setVisibility(View.VISIBLE);
                    } else {
                        layout.setVisibility(View.GONE);
                        box.setChecked(false);
                    }
                } else {
                    layout.setVisibility(View.GONE);
                }
                AutoScroll.prefs.edit().putBoolean("seekbar_show", box.isChecked()).apply();
                break;
        }
    }
}
