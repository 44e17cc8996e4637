/*
 * Seek-bar listener whose mode is fixed at construction. Mode 0 maps the bar to the text zoom of
 * the activity's shared static WebView; any other mode copies the value into scrollSpeed, whether
 * or not the user made the change.
 */
package com.calrorel.m3rag;

import android.webkit.WebSettings;
import android.widget.SeekBar;

public final class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final Show_Text_Activity activity;

    public ZoomSeekBarListener(Show_Text_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                WebSettings settings = Show_Text_Activity.webView.getSettings();
                // Text zoom is a percentage: progress 0 gives MIN_VALUE and each step adds STEP
                // percent.
                settings.setTextZoom(activity.MIN_VALUE + (progress * activity.STEP));
                return;
            default:
                this.activity.scrollSpeed = progress;
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
