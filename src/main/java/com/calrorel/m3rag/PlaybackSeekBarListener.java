/*
 * Reacts when the user drags the playback seek bar: the dragged value becomes the activity's
 * scrollSpeed right away and the controls switch to their running state (stop shown, slow shown,
 * font change hidden, start relabelled as speed-up). The buttons array and pausedFlags are shared
 * with the other controls, so a drag while stopped marks scrolling as running again.
 */
package com.calrorel.m3rag;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

public final class PlaybackSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Button[] buttons;
    public final boolean[] pausedFlags;

    public final Show_Text_Activity activity;

    public final Button stopButton;

    public final Button fontChangeButton;

    public final Button slowButton;

    public final Button startButton;

    public PlaybackSeekBarListener(Show_Text_Activity activity, Button stopButton, Button[] buttons, Button fontChangeButton, Button slowButton, Button startButton, boolean[] pausedFlags) {
        this.activity = activity;
        this.stopButton = stopButton;
        this.buttons = buttons;
        this.fontChangeButton = fontChangeButton;
        this.slowButton = slowButton;
        this.startButton = startButton;
        this.pausedFlags = pausedFlags;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made in code, such as the one-step moves from the click listeners, arrive with
        // fromUser false and are ignored here, so those callers set scrollSpeed themselves.
        if (fromUser) {
            stopButton.setVisibility(View.VISIBLE);
            buttons[0].setText("ايقاف التمرير");
            stopButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_pause);
            if (fontChangeButton.getVisibility() == View.VISIBLE) {
                fontChangeButton.setVisibility(View.GONE);
            }
            if (slowButton.getVisibility() == View.GONE) {
                slowButton.setVisibility(View.VISIBLE);
            }
            startButton.setText("زيادة السرعة");
            startButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_fast);
            // The speed is the raw progress value: a drag to 7 sets scrollSpeed to 7.
            this.activity.scrollSpeed = progress;
            // Only when scrolling was stopped is the flag set and the first shared button
            // relabelled "stop scrolling" with the pause icon.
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
