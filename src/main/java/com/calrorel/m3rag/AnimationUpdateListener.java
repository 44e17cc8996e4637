package com.calrorel.m3rag;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The meaning of target depends on mode: 0 is a Show_Text_Activity, 1 a BottomSheetBehavior, 2 a
 * text field's end-icon delegate, and any other mode a TextInputLayout. A mismatch throws
 * ClassCastException.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;


    public AnimationUpdateListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0: // Automatic web scroll
                // Scrolls by a fixed step each animation frame, so the speed follows the frame
                // rate. For example, a step of 2 at 60 frames a second gives about 120 px a
                // second.
                Show_Text_Activity.webView.scrollBy(0, ((Show_Text_Activity) target).scrollSpeed);
                break;

            case 1: // Rounded corners
                // The animator must produce Float values; an integer animator fails this cast.
                float cornerSize = (float) animation.getAnimatedValue();
                break;

            case 2: // Transparency animation
                float alpha = (float) animation.getAnimatedValue();
                break;

            default: // Hint animation
                TextInputLayout layout = (TextInputLayout) target;
                break;
        }
    }

}
