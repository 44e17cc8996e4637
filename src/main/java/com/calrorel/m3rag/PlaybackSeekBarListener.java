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

    public PlaybackSeekBarListener(Show_Text_Activity show_Text_Activity, Button playButton, Button[] buttons, Button hideButton, Button showButton, Button speedButton, boolean[] pausedFlags) {
        this.activity = show_Text_Activity;
        this.playButton = playButton;
        this.buttons = buttons;
        this.hideButton = hideButton;
        this.showButton = showButton;
        this.speedButton = speedButton;
        this.pausedFlags = pausedFlags;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags act here; programmatic setProgress calls leave the buttons untouched.
        if (fromUser) {
            Button playButton = this.playButton;
            playButton.setVisibility(View.VISIBLE);
            Button[] buttons = this.buttons;
            buttons[0].setText("ايقاف التمرير");
            Button hideButton = this.hideButton;
            playButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_pause);
            if (hideButton.getVisibility() == View.VISIBLE) {
                hideButton.setVisibility(View.GONE);
            }
            Button showButton = this.showButton;
            if (showButton.getVisibility() == View.GONE) {
                showButton.setVisibility(View.VISIBLE);
            }
            Button speedButton = this.speedButton;
            speedButton.setText("زيادة السرعة");
            speedButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_fast);
            this.activity.scrollSpeed = progress;
            boolean[] pausedFlags = this.pausedFlags;
            // Only the first drag after a pause sets the flag; later drags find it already true.
            if (!pausedFlags[0]) {
                pausedFlags[0] = true;
                buttons[0].setText("ايقاف التمرير");
                buttons[0].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_pause);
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
