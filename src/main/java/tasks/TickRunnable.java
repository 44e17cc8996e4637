/*
 * The count lives in seconds[0], a one-element array shared by reference with whoever built the
 * task, so both sides see each increment.
 */
package tasks;

import android.os.Handler;
import android.widget.TextView;

import com.calrorel.m3rag.Show_Text_Activity;

/**
 * The tasbih dialog's timer tick: each run adds one second to the shared counter, shows it and
 * posts itself again one second later on the same handler.
 */
public final class TickRunnable implements Runnable {
    public final int kind;
    public final Show_Text_Activity activity;
    public final int[] seconds;
    public final TextView timeView;
    public final Handler handler;

    public TickRunnable(Show_Text_Activity activity, int[] seconds, TextView timeView, Handler handler, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.seconds = seconds;
        this.timeView = timeView;
        this.handler = handler;
    }

    @Override
    public final void run() {
        seconds[0]++;
        timeView.setText(seconds[0] + " \u062b\u0627\u0646\u064a\u0629");
        // Reposting the same object keeps ticking until its callbacks are removed from handler;
        // starting from 0, three runs leave seconds[0] at 3.
        handler.postDelayed(this, 1000L);
    }
}
