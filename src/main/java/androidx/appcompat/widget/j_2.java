package androidx.appcompat.widget;

import android.util.Log;

import com.calrorel.m3rag.AppearanceDialogs;
import com.calrorel.m3rag.Show_Text_Activity;

/**
 * Runs a moment after an appearance dialog opens: shows the interstitial that the dialogs object
 * holds if one has loaded, and otherwise only logs.
 */
public final class j_2 implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public j_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        AppearanceDialogs dialogs = (AppearanceDialogs) first;
        if (dialogs.interstitialAd != null) {
            dialogs.interstitialAd.show((Show_Text_Activity) second);
        } else {
            Log.d("FadeMove", "The interstitial ad wasn't ready yet.");
        }
    }
}
