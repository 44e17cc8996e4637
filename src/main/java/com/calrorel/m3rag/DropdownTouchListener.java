/*
 * Pauses auto-scrolling while a finger is down on a view. A press removes the scroll runnable from
 * AutoScroll.handler and records the press in a shared one-element boolean array. Release or
 * cancel reposts the runnable after 50 ms. The arrays are shared with the code that built the
 * listener, and element 0 holds the live value.
 */
package com.calrorel.m3rag;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropdownTouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object state;
    public final Object target;


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                int action = motionEvent.getAction();
                if (action != 0) {
                    // ACTION_UP or ACTION_CANCEL: resume scrolling if it was paused by this touch
                    if (action == 1 || action == 3) {
                        boolean[] pressed = (boolean[]) state;
                        if (pressed[0]) {
                            AutoScroll.handler.postDelayed(((Runnable[]) target)[0], 50L);
                        }
                        pressed[0] = false;
                    }
                } else {
                    AutoScroll.handler.removeCallbacks(((Runnable[]) target)[0]);
                    ((boolean[]) state)[0] = true;
                }
                // Returning false leaves the touch unconsumed, so the view still gets the event
                // for its normal handling.
                return false;
            default:
                return false;
        }
    }

    public DropdownTouchListener(Runnable[] runnables, boolean[] pressed) {
        this.kind = 0;
        this.target = runnables;
        this.state = pressed;
    }
}
