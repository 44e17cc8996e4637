/*
 * target is a shared one-element boolean array for kind 1 and the reader activity for any other
 * kind, so a wrong pairing throws ClassCastException. Kind 1 drives the static
 * AutoScroll.animator. The other branch adds a point to activity.markers, saves them under pageKey
 * and draws the pin with injected JavaScript.
 */
package com.calrorel.m3rag;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the reader's page. Kind 1 pauses the fast auto-scroll animator while a finger
 * is down and resumes it when the touch that paused it ends. Kind 2 places a bookmark pin where
 * the page is touched while a pin is armed. Both let the page handle the touch as usual.
 */
public final class PageTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public PageTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 1: {
                // The flag lives in an array so this listener and its creator share one mutable
                // value.
                boolean[] pressed = (boolean[]) target;
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    AutoScroll.animator.pause();
                    pressed[0] = true;
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // The animator resumes only if this listener paused it; an up with no earlier
                    // down leaves a stopped animator stopped.
                    if (pressed[0]) {
                        AutoScroll.animator.resume();
                    }
                    pressed[0] = false;
                }
                return false;
            }
            default: {
                Show_Text_Activity activity = (Show_Text_Activity) target;
                if (activity.markerActionConfirmed) {
                    // The page's CSS pixels are device pixels divided by the density.
                    float density = view.getResources().getDisplayMetrics().density;
                    // Adding scrollY turns a screen touch into a page position: y 300 at scroll
                    // 1200 with density 2 gives a top of 750.
                    FloatPoint point = new FloatPoint(motionEvent.getX() / density,
                            (motionEvent.getY() + Show_Text_Activity.webView.getScrollY()) / density);
                    activity.markers.add(point);
                    activity.saveMarkers(activity.pageKey());
                    // The script calls Android.onMarkerAdded, so the page needs an object exposed
                    // to JavaScript under that name. The coordinates go in as unrounded float
                    // text.
                    Show_Text_Activity.webView.loadUrl("javascript:(function(){" +
                            "var marker = document.createElement('div');" +
                            "marker.innerHTML = '\uD83D\uDCCC';" +
                            "marker.style.position = 'absolute';" +
                            "marker.style.top = " + point.y + " + 'px';" +
                            "marker.style.left = " + point.x + " + 'px';" +
                            "marker.style.fontSize = '40px';" +
                            "document.body.appendChild(marker);" +
                            "Android.onMarkerAdded();" +
                            "})()");
                    // This branch runs for every action, so the first event after arming, normally
                    // the down, places the pin. The reset then stops the moves and the up from
                    // adding more.
                    activity.markerActionConfirmed = false;
                }
                return false;
            }
        }
    }
}
