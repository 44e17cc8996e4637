/*
 * Applies one of a fixed set of page background colors when its view is clicked, the index given
 * at construction choosing the color. Each branch uses one hex string three ways. It saves the
 * string under backgroundColor in the MyPrefs preferences through DialogHelpers.putPreference. It
 * injects a script into Show_Text_Activity's static WebView that clears the body's background
 * image and sets its background color. It parses the string to an int that is applied to the
 * static showTextLayout after the switch. Both static views must already exist when a click
 * arrives.
 */
package com.calrorel.m3rag;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public final class BackgroundColorClickListener implements View.OnClickListener {
    /**
     * The activity passed to the constructor, stored widened to Context and used only to write the
     * preference.
     */
    public final Context context;
    /**
     * Chooses the branch: 0 to 27 pick a listed color, and any other value, negatives included,
     * falls to the default.
     */
    public final int colorIndex;

    /**
     * Takes a Show_Text_Activity rather than any Context, so only that activity can build this
     * listener.
     */
    public BackgroundColorClickListener(Show_Text_Activity activity, int colorIndex) {
        this.colorIndex = colorIndex;
        this.context = activity;
    }

    @Override
    public final void onClick(View v) {
        // Assigned in every branch, default included, which is what lets the compiler accept its
        // use after the switch.
        int c;
        switch (colorIndex) {
            // Index 0: parseColor reads a six-digit "#RRGGBB" string as fully opaque, so c becomes
            // 0xFFFFFEBF, which as a Java int is -321; every opaque color is negative in this way.
            case 0:
                c = Color.parseColor("#FFFEBF");
                // ColorSelectedCallback in mode 0 writes the same backgroundColor key in the same
                // MyPrefs file, so whichever path runs last decides the stored value.
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#FFFEBF");
                // The script clears backgroundImage before it sets the color because a CSS
                // background image paints over the background color; it touches only the first
                // body element of the page currently loaded.
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#FFFEBF';" +
                        "})()");
                break;
            // Index 1 repeats the same three steps with its own string; c becomes 0xFFFFD9E8,
            // which is alpha 255, red 255, green 217, blue 232.
            case 1:
                c = Color.parseColor("#FFD9E8");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#FFD9E8");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#FFD9E8';" +
                        "})()");
                break;
            // Index 2: c = 0xFFEDEEDC; the strings passed to parseColor, to the preference and to
            // the script must match, or the layout, the stored value and the page disagree.
            case 2:
                c = Color.parseColor("#EDEEDC");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#EDEEDC");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#EDEEDC';" +
                        "})()");
                break;
            // Index 3 gives 0xFFCCE7FF (red 204, green 231, blue 255); a malformed literal would
            // make parseColor throw IllegalArgumentException before anything is saved.
            case 3:
                c = Color.parseColor("#CCE7FF");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#CCE7FF");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#CCE7FF';" +
                        "})()");
                break;
            // Index 4: c = 0xFFFFCCCC; the script runs only in the page already shown, so a page
            // loaded later does not get this color from it.
            case 4:
                c = Color.parseColor("#FFCCCC");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#FFCCCC");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#FFCCCC';" +
                        "})()");
                break;
            // Index 5 is the only branch written in lowercase; parseColor accepts it and gives
            // 0xFFFFFFCC, but the preference stores the lowercase text exactly as written.
            case 5:
                c = Color.parseColor("#ffffcc");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#ffffcc");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#ffffcc';" +
                        "})()");
                break;
            // Index 6: c = 0xFFF9F8F7, red 249, green 248, blue 247.
            case 6:
                c = Color.parseColor("#F9F8F7");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#F9F8F7");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#F9F8F7';" +
                        "})()");
                break;
            // Index 7: c = 0xFFDEFFD9, red 222, green 255, blue 217.
            case 7:
                c = Color.parseColor("#DEFFD9");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#DEFFD9");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#DEFFD9';" +
                        "})()");
                break;
            // Index 8: c = 0xFFC8E6C9, red 200, green 230, blue 201; each branch ends in break, so
            // no case falls through into the next.
            case 8:
                c = Color.parseColor("#C8E6C9");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#C8E6C9");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#C8E6C9';" +
                        "})()");
                break;
            // Index 9: c = 0xFFB2DFB2, red 178, green 223, blue 178.
            case 9:
                c = Color.parseColor("#B2DFB2");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#B2DFB2");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#B2DFB2';" +
                        "})()");
                break;
            // Index 10: c = 0xFFD0EAD0, red 208, green 234, blue 208.
            case 10:
                c = Color.parseColor("#D0EAD0");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#D0EAD0");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#D0EAD0';" +
                        "})()");
                break;
            // Index 11: c = 0xFF9AD29A, red 154, green 210, blue 154.
            case 11:
                c = Color.parseColor("#9AD29A");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#9AD29A");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#9AD29A';" +
                        "})()");
                break;
            // Index 12: c = 0xFFFADADD, red 250, green 218, blue 221.
            case 12:
                c = Color.parseColor("#FADADD");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#FADADD");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#FADADD';" +
                        "})()");
                break;
            // Index 13: c = 0xFFFCE4EC, red 252, green 228, blue 236.
            case 13:
                c = Color.parseColor("#FCE4EC");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#FCE4EC");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#FCE4EC';" +
                        "})()");
                break;
            // Index 14: c = 0xFFFFC0CB, red 255, green 192, blue 203.
            case 14:
                c = Color.parseColor("#FFC0CB");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#FFC0CB");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#FFC0CB';" +
                        "})()");
                break;
            // Index 15: c = 0xFFDDA0DD, red 221, green 160, blue 221.
            case 15:
                c = Color.parseColor("#DDA0DD");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#DDA0DD");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#DDA0DD';" +
                        "})()");
                break;
            // Index 16: c = 0xFF87CEEB, red 135, green 206, blue 235.
            case 16:
                c = Color.parseColor("#87CEEB");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#87CEEB");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#87CEEB';" +
                        "})()");
                break;
            // Index 17: c = 0xFFAFEEEE, red 175, green 238, blue 238.
            case 17:
                c = Color.parseColor("#AFEEEE");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#AFEEEE");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#AFEEEE';" +
                        "})()");
                break;
            // Index 18: c = 0xFFADD8E6, red 173, green 216, blue 230.
            case 18:
                c = Color.parseColor("#ADD8E6");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#ADD8E6");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#ADD8E6';" +
                        "})()");
                break;
            // Index 19: c = 0xFFE0FFFF, red 224, green 255, blue 255.
            case 19:
                c = Color.parseColor("#E0FFFF");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#E0FFFF");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#E0FFFF';" +
                        "})()");
                break;
            // Index 20: c = 0xFFFA8072, red 250, green 128, blue 114.
            case 20:
                c = Color.parseColor("#FA8072");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#FA8072");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#FA8072';" +
                        "})()");
                break;
            // Index 21: c = 0xFFFFA07A, red 255, green 160, blue 122.
            case 21:
                c = Color.parseColor("#FFA07A");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#FFA07A");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#FFA07A';" +
                        "})()");
                break;
            // Index 22: c = 0xFFD2B48C, red 210, green 180, blue 140.
            case 22:
                c = Color.parseColor("#D2B48C");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#D2B48C");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#D2B48C';" +
                        "})()");
                break;
            // Index 23: c = 0xFFCDB79E, red 205, green 183, blue 158.
            case 23:
                c = Color.parseColor("#CDB79E");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#CDB79E");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#CDB79E';" +
                        "})()");
                break;
            // Index 24: c = 0xFFBC8F8F, red 188, green 143, blue 143.
            case 24:
                c = Color.parseColor("#BC8F8F");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#BC8F8F");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#BC8F8F';" +
                        "})()");
                break;
            // Index 25: c = 0xFFDEB887, red 222, green 184, blue 135.
            case 25:
                c = Color.parseColor("#DEB887");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#DEB887");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#DEB887';" +
                        "})()");
                break;
            // Index 26: c = 0xFFFFD700, red 255, green 215, blue 0.
            case 26:
                c = Color.parseColor("#FFD700");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#FFD700");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#FFD700';" +
                        "})()");
                break;
            // Index 27 is the last listed case; c = 0xFFFDDFAC, red 253, green 223, blue 172.
            case 27:
                c = Color.parseColor("#FDDFAC");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#FDDFAC");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#FDDFAC';" +
                        "})()");
                break;
            // Any other index, such as 28 or -1, lands here and gives 0xFFFFEEAD, so no index
            // leaves c unset or the preference unwritten.
            default:
                c = Color.parseColor("#FFEEAD");
                DialogHelpers.putPreference(context, "MyPrefs", Context.MODE_PRIVATE, "backgroundColor", "#FFEEAD");
                Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '#FFEEAD';" +
                        "})()");
                break;
        }
        // Every branch breaks to this line, so the native layout behind the WebView gets the same
        // color as the page body; if showTextLayout is null this throws after the preference has
        // already been saved and the script sent.
        Show_Text_Activity.showTextLayout.setBackgroundColor(c);
    }
}
