package com.calrorel.m3rag;

import android.view.View;
import android.widget.SeekBar;

/**
 * One listener serves three buttons: mode 0 steps zoom up, mode 1 steps zoom down, and any other
 * mode steps scroll speed down.
 */
public final class ProgressStepClickListener implements View.OnClickListener {
    public final int mode;
    public final Show_Text_Activity activity;

    public ProgressStepClickListener(Show_Text_Activity show_Text_Activity, int i) {
        this.mode = i;
        this.activity = show_Text_Activity;
    }

    @Override
    public final void onClick(View view) {
        SeekBar seekBar;
        int progress;
        switch (this.mode) {
            case 0:
                SeekBar seekBar2 = this.activity.zoomSeekBar;
                // setProgress clamps to the bar's range, so a click at either end leaves the bar
                // where it is.
                progress = seekBar2.getProgress() + 1;
                seekBar2.setProgress(progress);
                return;
            case 1:
                SeekBar seekBar3 = this.activity.zoomSeekBar;
                progress = seekBar3.getProgress() - 1;
                seekBar3.setProgress(progress);
                return;
            default:
                seekBar = this.activity.playbackSeekBar;
                progress = seekBar.getProgress() - 1;
                seekBar.setProgress(progress);
                // The speed follows the bar, which stays at 0 when stepped below it
                this.activity.scrollSpeed = seekBar.getProgress();
                return;
        }
    }
}
