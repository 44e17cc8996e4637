/*
 * Reacts to the diacritics toggle of the reading screen by editing or restoring the text in the
 * shared Show_Text_Activity.webView, and records the outcome in AutoScroll.diacriticsRemoved.
 * Checking injects a script that strips marks from the page; unchecking reloads the page and
 * reapplies the saved colours and font. Mode 1, which the ChipGroup constructor picks, reaches a
 * branch that does nothing.
 */
package com.calrorel.m3rag;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.ChipGroup;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public int mode;
    public final KeyEvent.Callback target;

    public CheckedChangeHandler(ChipGroup chipGroup) {
        this(chipGroup, 1);
    }

    /**
     * Mode 0 needs target to be a Show_Text_Activity, since unchecking casts it to read
     * preferences.
     */
    public CheckedChangeHandler(KeyEvent.Callback target, int mode) { // 0 = diacritics, otherwise chips
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0: // Diacritics
                // The script walks every element and rewrites only its direct text nodes, deleting
                // characters from U+064B to U+0652. Tags and attributes are left untouched, and
                // the removed marks come back only through a reload.
                if (isChecked) {
                    Show_Text_Activity.webView.loadUrl(
                            "javascript:(function() {" +
                                    "   var regex = /[\u064b-\u0652]/g;" +
                                    "   var elements = document.getElementsByTagName('*');" +
                                    "   for (var i = 0; i < elements.length; i++) {" +
                                    "       var element = elements[i];" +
                                    "       for (var j = 0; j < element.childNodes.length; j++) {" +
                                    "           var node = element.childNodes[j];" +
                                    "           if (node.nodeType === Node.TEXT_NODE) {" +
                                    "               node.nodeValue = node.nodeValue.replace(regex, '');" +
                                    "           }" +
                                    "       }" +
                                    "   }" +
                                    "})();");
                    AutoScroll.diacriticsRemoved = true;
                } else {
                    // Reloading restores the unmodified text but also drops any injected styling,
                    // so the colours are read and applied again below.
                    Show_Text_Activity.webView.reload();
                    String backgroundColor;
                    String textColor;
                    // get background color and text color
                    SharedPreferences colorPrefs = ((Show_Text_Activity) target).getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                    backgroundColor = colorPrefs.getString("backgroundColor", "#FFFFFF");
                    textColor = colorPrefs.getString("font_color", "");
                    // fontPath is refreshed on the shared static so later font loading sees the
                    // saved choice, falling back to the bundled asset font.
                    Show_Text_Activity.fontPath = colorPrefs.getString("fontPath", "file:///android_asset/font/font.otf");
                    AppearanceDialogs.reloadWebPage();
                    // Saved colours are spliced into the script as literals: with backgroundColor
                    // at its default #FFFFFF, the body gets a white background, and any background
                    // image and filter are cleared.
                    String css = "javascript:(function() {" +
                            "    var body = document.getElementsByTagName('body')[0];" +
                            "    document.body.style.color = '" + textColor + "';" +
                            "    body.style.backgroundImage = 'none';" +
                            "    body.style.backgroundColor = '" + backgroundColor + "';" +
                            "    body.style.filter = 'none';" +
                            "})()";
                    Show_Text_Activity.webView.loadUrl(css);
                    AutoScroll.diacriticsRemoved = false;
                }
                break;
            default: // Chips
                break;
        }
    }
}
