package com.calrorel.m3rag;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

/**
 * When the user drags the speed bar, the UI switches to the running state and the new progress
 * becomes the scroll speed.
 */
public final class PlaybackSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Button[] buttons;
    /**
     * A single-element array lets this listener change a flag that every holder of the same array
     * sees.
     */
    public final boolean[] pausedFlags;

    public final Show_Text_Activity activity;

    public final Button playButton;

    public final Button hideButton;

    public final Button showButton;

    public final Button speedButton;

    public PlaybackSeekBarListener(Show_Text_Activity show_Text_Activity, Button button, Button[] buttonArr, Button button2, Button button3, Button button4, boolean[] zArr) {
        this.activity = show_Text_Activity;
        this.playButton = button;
        this.buttons = buttonArr;
        this.hideButton = button2;
        this.showButton = button3;
        this.speedButton = button4;
        this.pausedFlags = zArr;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Only user drags act here; programmatic setProgress calls leave the buttons untouched.
        if (z) {
            Button button = this.playButton;
            button.setVisibility(View.VISIBLE);
            Button[] buttonArr = this.buttons;
            buttonArr[0].setText("ايقاف التمرير");
            Button button2 = this.hideButton;
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_pause);
            if (button2.getVisibility() == 0) {
                button2.setVisibility(View.GONE);
            }
            Button button3 = this.showButton;
            if (button3.getVisibility() == 8) {
                button3.setVisibility(View.VISIBLE);
            }
            Button button4 = this.speedButton;
            button4.setText("زيادة السرعة");
            button4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_fast);
            this.activity.scrollSpeed = i;
            boolean[] zArr = this.pausedFlags;
            // Only the first drag after a pause sets the flag; later drags find it already true.
            if (!zArr[0]) {
                zArr[0] = true;
                buttonArr[0].setText("ايقاف التمرير");
                buttonArr[0].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_pause);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
