/*
 * A Runnable posted to run later. Its target is a PageListAdapter for kind 14 and a calcut_age
 * screen for any other kind. Kind 14 restores the list with setSelectionFromTop using the index
 * and top pixel offset from page_data, and falls back to the first row with no offset when nothing
 * is saved.
 */
package com.calrorel.m3rag;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Posted jobs whose job and type of target the kind picks. Kind 14
 * scrolls MainActivity's list back to the position saved in "page_data"; kind 15 shows the age
 * screen's interstitial if one is loaded.
 */
public final class PostedJob implements Runnable {
    public final int kind;
    public final Object target;

    public PostedJob(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 14: {
                PageListAdapter adapter = (PageListAdapter) target;
                SharedPreferences prefs = adapter.activity.getSharedPreferences("page_data", Context.MODE_PRIVATE);
                adapter.activity.listView.setSelectionFromTop(prefs.getInt("index", 0), prefs.getInt("top", 0));
                break;
            }
            default: {
                calcut_age activity = (calcut_age) target;
                // The ad is read when the job runs, so one that loaded during the delay is shown.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("calcut_age", "The interstitial ad wasn't ready yet.");
                }
                break;
            }
        }
    }
}
