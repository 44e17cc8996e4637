/*
 * Click handler for the start/faster button of text auto-scroll. The first tap starts scrolling at
 * the speed the playback seek bar already shows; each later tap moves the bar up one step and
 * copies the bar's value into the activity's scrollSpeed. It reads and writes activity fields
 * (autoScrollStarted, scrollSpeed, playbackSeekBar), changes the labels and icons of the buttons
 * it was given, and sets the shared pausedFlags slot that the seek-bar listener also reads.
 */
package com.calrorel.m3rag;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

public final class AutoScrollClickListener implements View.OnClickListener {
    public final Show_Text_Activity activity;

    public final Button stopButton;

    /**
     * A one-element array, so that every listener given the same array sees and changes one
     * running flag; index 0 is true while scrolling runs.
     */
    public final boolean[] pausedFlags;

    public final Button slowButton;

    public final Button startButton;

    public final Button fontChangeButton;

    public final Button fastButton;

    public AutoScrollClickListener(Show_Text_Activity activity, Button stopButton, Button slowButton, Button startButton, Button fontChangeButton, Button fastButton, boolean[] pausedFlags) {
        this.activity = activity;
        this.stopButton = stopButton;
        this.slowButton = slowButton;
        this.startButton = startButton;
        this.fontChangeButton = fontChangeButton;
        this.fastButton = fastButton;
        this.pausedFlags = pausedFlags;
    }

    @Override
    public final void onClick(View view) {
        stopButton.setVisibility(View.VISIBLE);
        if (slowButton.getVisibility() == View.GONE) {
            slowButton.setVisibility(View.VISIBLE);
        }
        boolean started = activity.autoScrollStarted;
        if (!started) {
            // The first tap does not step the bar: scrolling starts at the value the user already
            // chose.
            activity.scrollSpeed = activity.playbackSeekBar.getProgress();
            activity.autoScrollStarted = true;
            startButton.setText("زيادة السرعة");
            startButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_fast);
            if (fontChangeButton.getVisibility() == View.VISIBLE) {
                fontChangeButton.setVisibility(View.GONE);
            }
        } else {
            SeekBar seekBar = activity.playbackSeekBar;
            // setProgress clamps to the bar's range, so at the top the bar does not move: with max
            // 10 and progress 10 the local value is 11, but the bar stays at 10.
            int progress = seekBar.getProgress() + 1;
            seekBar.setProgress(progress);
            if (progress > 0) {
                // The speed is read back from the bar and not from the local value, so in the
                // clamped case above scrollSpeed becomes 10, not 11.
                activity.scrollSpeed = seekBar.getProgress();
                startButton.setText("زيادة السرعة");
                startButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_fast);
                if (fontChangeButton.getVisibility() == View.VISIBLE) {
                    fontChangeButton.setVisibility(View.GONE);
                }
            } else {
                // Label reads "auto scroll" with the play icon; the other branches set "increase
                // speed" with the fast icon.
                startButton.setText("تمرير تلقائي");
                startButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_play);
            }
        }
        stopButton.setText("ايقاف التمرير");
        // Every tap leaves scrolling marked as running and the stop button showing "stop
        // scrolling" with the pause icon.
        this.pausedFlags[0] = true;
        stopButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_pause);
    }
}
