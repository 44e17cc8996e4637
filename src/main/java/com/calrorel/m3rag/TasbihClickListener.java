package com.calrorel.m3rag;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import im.delight.android.webview.AdvancedWebView;

/**
 * One listener class serves two buttons. The four values are cast by mode, so passing the wrong
 * types throws ClassCastException on click.
 */
public final class TasbihClickListener implements View.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;


    public TasbihClickListener(Object a, Object b, Object c, Object d, int i) {
        this.mode = i;
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
    }

    @Override
    public void onClick(View view) {
        int i = this.mode;
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                // Single-element arrays act as mutable flags shared with the scroll runnable.
                boolean[] isPlaying = (boolean[]) obj4;
                boolean[] isPaused = (boolean[]) obj3;
                Handler handler = (Handler) obj2;
                Runnable scrollRunnable = (Runnable) obj;

                AdvancedWebView web = Show_Text_Activity.webView;


                    // Toggles pause only while playing. When nothing is playing, a click does
                    // nothing.
                    if(isPlaying[0]&&!isPaused[0]){
                        isPaused[0]=true;
                        // Removes every pending post on this handler, not only scrollRunnable.
                        handler.removeCallbacksAndMessages(null);
                    }
                    else if(isPlaying[0]&&isPaused[0]){
                        isPaused[0]=false;
                        handler.post(scrollRunnable);

                    }

                    return;

            default:
                int[] currentImage = (int[]) obj4;
                int[] images = (int[]) obj3;
                ImageView imageView3 = (ImageView) obj2;
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) obj;

                AdvancedWebView web2 = Show_Text_Activity.webView;

                // Wraps around, so with 3 images index 2 goes to 0. An empty images array throws
                // ArithmeticException.
                currentImage[0] = (currentImage[0] + 1) % images.length;
                imageView3.setImageResource(images[currentImage[0]]);
                // The index is saved so the chosen image survives a restart.
                editor2.putInt("tasbih_image", currentImage[0]);
                editor2.apply();
                return;
        }
    }


}
