/*
 * Applies a color chosen in the picker to the text display. Mode 0 sets the page body's background
 * through a script in Show_Text_Activity's static WebView, paints showTextLayout with the same
 * color and saves it as backgroundColor. Any other mode sets the body's text color by script and
 * saves it as font_color. Both write to the MyPrefs preferences with apply.
 */
package com.calrorel.m3rag;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

public final class ColorSelectedCallback implements ColorEnvelopeListener {
    public final int mode;
    public final Context context;

    public ColorSelectedCallback(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onColorSelected(ColorEnvelope colorEnvelope, boolean fromUser) {
        switch (mode) {
            case 0:
                // The mask drops the alpha byte so the hex always has six digits; for example
                // 0x80123456 becomes #123456, and the zero padding turns 0xFF0000AB into #0000AB
                // rather than #AB.
                String colorHex = String.format("#%06X", colorEnvelope.getColor() & 0x00FFFFFF);
                String jsCode = "javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '" + colorHex + "';" +
                        "})()";
                Show_Text_Activity.webView.loadUrl(jsCode);
                // Parsing the six-digit string back gives a fully opaque color, so any
                // transparency chosen in the picker is lost for the layout as well.
                int parsedColor = Color.parseColor(colorHex);
                Show_Text_Activity.showTextLayout.setBackgroundColor(parsedColor);
                SharedPreferences.Editor editor = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                editor.putString("backgroundColor", colorHex);
                editor.apply();
                break;
            default:
                colorHex = String.format("#%06X", colorEnvelope.getColor() & 0x00FFFFFF);
                jsCode = "javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    document.body.style.color = '" + colorHex + "';" +
                        "    body.style.backgroundImage = 'none';" +
                        "})()";
                Show_Text_Activity.webView.loadUrl(jsCode);
                editor = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                editor.putString("font_color", colorHex);
                editor.apply();
        }
    }
}
