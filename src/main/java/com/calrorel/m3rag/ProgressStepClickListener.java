/*
 * Handles the step buttons: the mode chosen at construction picks zoom up, zoom down or slow down
 * by one step on the matching seek bar of the activity.
 */
package com.calrorel.m3rag;

import android.view.View;
import android.widget.SeekBar;

public final class ProgressStepClickListener implements View.OnClickListener {
    public final int mode;
    public final Show_Text_Activity activity;

    public ProgressStepClickListener(Show_Text_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SeekBar seekBar;
        int progress;
        // Mode 0 raises the zoom bar, mode 1 lowers it, and any other value lowers the playback
        // bar.
        switch (this.mode) {
            case 0:
                SeekBar zoomBarUp = this.activity.zoomSeekBar;
                progress = zoomBarUp.getProgress() + 1;
                // setProgress clamps to the bar's range, so a tap at either end leaves the bar
                // where it is; listeners on the bar get the change with fromUser false.
                zoomBarUp.setProgress(progress);
                return;
            case 1:
                SeekBar zoomBarDown = this.activity.zoomSeekBar;
                progress = zoomBarDown.getProgress() - 1;
                zoomBarDown.setProgress(progress);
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
