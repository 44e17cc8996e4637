/*
 * Handles two unrelated clicks, casting its four untyped fields according to mode. Mode 0 toggles
 * pause on an auto-scroll that is driven through a handler and shared one-element flag arrays. Any
 * other mode steps through a set of tasbih images and stores the chosen index.
 */
package com.calrorel.m3rag;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import im.delight.android.webview.AdvancedWebView;

public final class TasbihClickListener implements View.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;


    public TasbihClickListener(Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                boolean[] isPlaying = (boolean[]) first;
                boolean[] isPaused = (boolean[]) second;
                Handler handler = (Handler) third;
                Runnable scrollRunnable = (Runnable) fourth;

                AdvancedWebView web = Show_Text_Activity.webView;


                    // While playing and running, a click pauses by removing every callback on the
                    // handler, which also drops the pending scroll step. While playing and paused,
                    // a click resumes by posting that step again. When nothing is playing, the
                    // click does nothing.
                    if(isPlaying[0]&&!isPaused[0]){
                        isPaused[0]=true;
                        handler.removeCallbacksAndMessages(null);
                    }
                    else if(isPlaying[0]&&isPaused[0]){
                        isPaused[0]=false;
                        handler.post(scrollRunnable);

                    }

                    return;

            default:
                int[] currentImage = (int[]) first;
                int[] images = (int[]) second;
                ImageView tasbihImageView = (ImageView) third;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) fourth;

                AdvancedWebView webView = Show_Text_Activity.webView;

                // The index wraps around: with 3 images, index 2 goes to 0. The single-element
                // array lets the new index be seen outside this listener.
                currentImage[0] = (currentImage[0] + 1) % images.length;
                tasbihImageView.setImageResource(images[currentImage[0]]);
                editor.putInt("tasbih_image", currentImage[0]);
                editor.apply();
                return;
        }
    }


}
