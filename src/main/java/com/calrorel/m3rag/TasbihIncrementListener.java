/*
 * Counts one tasbih per click. It increments both the session count and the running total, shows
 * each on screen and saves both in preferences. On the first click it also posts a task to the
 * handler. flags is a one-element array passed in by reference, so the posted state is shared with
 * the code that built the listener and survives between clicks.
 */
package com.calrorel.m3rag;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

public final class TasbihIncrementListener implements View.OnClickListener {

    public final AtomicInteger tasbihCount;
    public final TextView countView;
    public final AtomicInteger totalCount;
    public final TextView totalView;
    public final SharedPreferences.Editor prefsEditor;
    public final boolean[] flags;
    public final Handler handler;
    public final Runnable task;

    public TasbihIncrementListener(
            AtomicInteger tasbihCount,
            TextView countView,
            AtomicInteger totalCount,
            TextView totalView,
            SharedPreferences.Editor prefsEditor,
            boolean[] flags,
            Handler handler,
            tasks.TickRunnable task) {
        this.tasbihCount = tasbihCount;
        this.countView = countView;
        this.totalCount = totalCount;
        this.totalView = totalView;
        this.prefsEditor = prefsEditor;
        this.flags = flags;
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        countView.setText(String.valueOf(tasbihCount.incrementAndGet()));
        totalView.setText(String.valueOf(totalCount.incrementAndGet()));
        // Values are read after incrementing, e.g. a count of 4 becomes 5 on screen and is saved
        // as 5.
        prefsEditor.putInt("tasbih_number", tasbihCount.get());
        prefsEditor.putInt("tasbih_number_Total", totalCount.get());
        prefsEditor.apply();

        // Post the task only once
        if (!flags[0]) {
            flags[0] = true;
            handler.post(task);
        }
    }
}
