package androidx.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.calrorel.m3rag.PageListAdapter;
import com.calrorel.m3rag.calcut_age;

/**
 * The app's delayed jobs merged under one name; kind picks the job and the type of target. Kind 14
 * scrolls MainActivity's list back to the position saved in "page_data"; kind 15 shows the age
 * screen's interstitial if one is loaded.
 */
public final class e_2 implements Runnable {
    public final int kind;
    public final Object target;

    public e_2(Object target, int kind) {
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
