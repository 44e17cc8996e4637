package com.calrorel.m3rag;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.l2_2;

import h3.a;

public abstract class AutoScroll {
    /**
     * Created when the class first loads and bound to that thread's Looper; every posted scroll
     * step runs there.
     */
    public static final Handler handler = new Handler();

    public static a loader;
    public static boolean isRunning = false;
    public static boolean isReversed = false;
    public static boolean isPaused = false;
    public static boolean isDelayed = false;
    public static boolean isScrolling = false;
    public static boolean isPausedByUser = false;
    public static boolean isTouching = false;
    public static ValueAnimator animator;

    public static void startAutoScroll(final Show_Text_Activity activity) {
        // Does nothing until Show_Text_Activity.contentView has been set.
        if (Show_Text_Activity.contentView != null) {
            activity.seekBar = activity.findViewById(R.id.seekbartt);
            activity.scrollPosition = 0;
            animator = ValueAnimator.ofInt(0, activity.seekBar.getMax());
            activity.seekBar.setProgress(1);
            // 0x7fffffff ms is about 24.8 days, so the linear animation in practice never ends by
            // itself.
            animator.setDuration(0x7fffffff);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new AnimationUpdateListener(activity, 0));
            animator.start();

            // One-element array, because a captured local cannot be reassigned but its slot can.
            boolean [] userTouched = new boolean[1];

            Show_Text_Activity.contentView.setOnTouchListener(new l2_2(userTouched, 1));
        }
    }
    public static void startDelayedScroll(final Show_Text_Activity activity) {
        if (Show_Text_Activity.contentView != null) {
            activity.seekBar = activity.findViewById(R.id.seekbartt);
            activity.scrollPosition = 0;
            activity.seekBar.setProgress(1);

            Runnable [] scrollRunnableRef = new Runnable[1];

            ScrollRunnable scrollRunnable = new ScrollRunnable(activity, 0);

            scrollRunnableRef[0] = scrollRunnable;
            // The first scroll step runs 50 ms after the start.
            handler.postDelayed(scrollRunnable, 50);

            boolean [] userTouched = new boolean[1];

            Show_Text_Activity.contentView.setOnTouchListener(new DropdownTouchListener(scrollRunnableRef, userTouched));

        }
    }

    public static boolean flag = false;
    public static SharedPreferences prefs;
    public static boolean dimmed = false;

    public static int iconRes = R.drawable.nn_moont;
    public static String modeLabel = "وضع الليل";
}
