/*
 * Routes a click to one of three actions picked by the action code set at construction, casting
 * data and callback to different types for each action. Codes 0 and 1 open the font or color
 * dialog of an AppearanceDialogs for a Show_Text_Activity. Any other code treats data as an int[]
 * counter and callback as its TextView.
 */
package com.calrorel.m3rag;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import im.delight.android.webview.AdvancedWebView;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object data;
    public final KeyEvent.Callback callback;

    public ActionClickListener(Object data, KeyEvent.Callback callback, int action) {
        this.action = action;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((AppearanceDialogs) data).showFontDialog((Show_Text_Activity) callback);
                return;
            case 1:
                ((AppearanceDialogs) data).showColorDialog((Show_Text_Activity) callback);
                return;
            default:
                {
                    // Resets the seconds counter and its label
                    int[] seconds = (int[]) data;
                    TextView timeView = (TextView) callback;
                    AdvancedWebView webView = Show_Text_Activity.webView;
                    // Only element 0 of the array holds the count, so any holder of the same array
                    // sees it reset to zero.
                    seconds[0] = 0;
                    timeView.setText("0 \u062b\u0627\u0646\u064a\u0629");
                    return;
                }
        }
    }
}
