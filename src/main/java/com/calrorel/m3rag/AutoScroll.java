/*
 * Starts one of two scroll modes for the text page in Show_Text_Activity.webView, and holds public
 * static state: display flags, the interstitial ad, preferences and the night-mode icon and label.
 * startAutoScroll drives scrolling from a ValueAnimator; startDelayedScroll posts a runnable on
 * the shared handler after 50 ms. Each resets the activity's scrollSpeed and seek bar progress,
 * then replaces the webView's touch listener.
 */
package com.calrorel.m3rag;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AutoScroll {
    /**
     * Created when the class loads; the no-argument Handler binds to that thread's Looper, so the
     * class must first be used on a thread that has one, such as the main thread.
     */
    public static final Handler handler = new Handler();

    public static InterstitialAd interstitialAd;
    public static boolean showSeekBar = false;
    public static boolean hideButtons = false;
    public static boolean buttonsNoColor = false;
    public static boolean seekBarNoColor = false;
    public static boolean slowTamrer = false;
    public static boolean fastTamrer = false;
    public static boolean moveButtons = false;
    public static ValueAnimator animator;

    public static void startAutoScroll(final Show_Text_Activity activity) {
        // Does nothing until Show_Text_Activity.webView has been set.
        if (Show_Text_Activity.webView != null) {
            activity.playbackSeekBar = activity.findViewById(R.id.seekbartt);
            activity.scrollSpeed = 0;
            // The animated value runs from 0 to the seek bar's maximum, so it shares the seek
            // bar's range.
            animator = ValueAnimator.ofInt(0, activity.playbackSeekBar.getMax());
            activity.playbackSeekBar.setProgress(1);
            // 0x7fffffff ms is Integer.MAX_VALUE, about 24.8 days, so with the linear interpolator
            // the value climbs evenly and the animation does not end during use.
            animator.setDuration(0x7fffffff);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new AnimationUpdateListener(activity, 0));
            animator.start();

            // A one-element array gives the touch listener a mutable flag, initially false, by
            // reference.
            boolean [] userTouched = new boolean[1];

            Show_Text_Activity.webView.setOnTouchListener(new PageTouchListener(userTouched, 1));
        }
    }
    public static void startDelayedScroll(final Show_Text_Activity activity) {
        if (Show_Text_Activity.webView != null) {
            activity.playbackSeekBar = activity.findViewById(R.id.seekbartt);
            activity.scrollSpeed = 0;
            activity.playbackSeekBar.setProgress(1);

            // Holds the posted runnable so the touch listener receives a reference to it.
            Runnable [] scrollRunnableRef = new Runnable[1];

            ScrollRunnable scrollRunnable = new ScrollRunnable(activity, 0);

            scrollRunnableRef[0] = scrollRunnable;
            handler.postDelayed(scrollRunnable, 50);

            boolean [] userTouched = new boolean[1];

            Show_Text_Activity.webView.setOnTouchListener(new DropdownTouchListener(scrollRunnableRef, userTouched));

        }
    }

    public static boolean diacriticsRemoved = false;
    public static SharedPreferences prefs;
    public static boolean nightIconOn = false;

    public static int nightIcon = R.drawable.nn_moont;
    public static String modeLabel = "وضع الليل";
}
