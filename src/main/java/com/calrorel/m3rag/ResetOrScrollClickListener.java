/*
 * Click listener with two actions chosen by option; the three Object slots are cast differently
 * for each. Option 0 resets the tasbih counter to zero in memory, on screen and in preferences.
 * Any other option records the first visible list position on AppearanceDialogs and closes the
 * dialog.
 */
package com.calrorel.m3rag;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.concurrent.atomic.AtomicInteger;

public final class ResetOrScrollClickListener implements View.OnClickListener {

    public final int option;
    public final Object first;
    public final Object second;
    public final Object third;

    public ResetOrScrollClickListener(Object first, int option, Object second, Object third) {
        this.option = option;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View v) {
        switch (option) {
            case 0: {
                AtomicInteger tasbihCount = (AtomicInteger) first;
                TextView countView = (TextView) second;
                SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) third;
                tasbihCount.set(0);
                countView.setText(String.valueOf(tasbihCount.get()));
                // Only the current count key is zeroed; the running total under
                // tasbih_number_Total is kept.
                prefsEditor.putInt("tasbih_number", 0);
                prefsEditor.apply();
            }
            break;
            default: {
                AppearanceDialogs adds = (AppearanceDialogs) first;
                LinearLayoutManager layoutManager = (LinearLayoutManager) second;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) third;
                // Holds RecyclerView.NO_POSITION (-1) if no item is visible.
                adds.scrollPosition = layoutManager.findFirstVisibleItemPosition();
                dialog.dismiss();
            }
            break;
        }
    }
}
