package com.calrorel.m3rag;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * On the first click this starts auto scroll at the speed bar's value; each later click raises the
 * bar by one.
 */
public final class AutoScrollClickListener implements View.OnClickListener {
    public final Show_Text_Activity activity;

    public final Button startButton;

    public final boolean[] pausedFlags;

    public final Button toggleView;

    public final Button speedLabel;

    public final Button hideView;

    public final Button fastButton;

    public AutoScrollClickListener(Show_Text_Activity show_Text_Activity, Button button, Button button2, Button button3, Button button4, Button button5, boolean[] zArr) {
        this.activity = show_Text_Activity;
        this.startButton = button;
        this.toggleView = button2;
        this.speedLabel = button3;
        this.hideView = button4;
        this.fastButton = button5;
        this.pausedFlags = zArr;
    }

    @Override
    public final void onClick(View view) {
        Button button = this.startButton;
        button.setVisibility(View.VISIBLE);
        View view3 = this.toggleView;
        if (view3.getVisibility() == 8) {
            view3.setVisibility(View.VISIBLE);
        }
        Show_Text_Activity activity = this.activity;
        boolean started = activity.autoScrollStarted;
        Button button2 = this.hideView;
        Button button3 = this.speedLabel;
        if (!started) {
            // The first start takes the bar's value as it is, even 0.
            activity.scrollSpeed = activity.playbackSeekBar.getProgress();
            activity.autoScrollStarted = true;
            TextView button4 = button3;
            button4.setText("زيادة السرعة");
            button4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_fast);
            if (button2.getVisibility() == 0) {
                button2.setVisibility(View.GONE);
            }
        } else {
            SeekBar seekBar = activity.playbackSeekBar;
            int progress = seekBar.getProgress() + 1;
            seekBar.setProgress(progress);
            if (progress > 0) {
                activity.scrollSpeed = seekBar.getProgress();
                TextView button5 = button3;
                button5.setText("زيادة السرعة");
                button5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_fast);
                if (button2.getVisibility() == 0) {
                    button2.setVisibility(View.GONE);
                }
            } else {
                // The play label returns only when the stepped value is 0 or less.
                TextView button6 = button3;
                button6.setText("تمرير تلقائي");
                button3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_play);
            }
        }
        // Every path ends in the running state: the start button shows pause and the shared flag
        // is set.
        button.setText("ايقاف التمرير");
        this.pausedFlags[0] = true;
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_pause);
    }
}
