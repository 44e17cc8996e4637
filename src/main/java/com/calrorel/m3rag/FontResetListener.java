/*
 * Restores the reading screen's defaults on click. It empties the AutoScroll preferences and the
 * MyPrefs file, resets the eight checkboxes passed in, and reloads the shared static web view. The
 * checkboxes and activity come through the constructor. The web view, font path and AutoScroll
 * preferences are static fields of other classes.
 */
package com.calrorel.m3rag;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

/**
 * The settings dialog's defaults button: of its eight checkboxes only slow scrolling stays
 * checked, the saved settings are cleared and the default font comes back.
 */
public final class FontResetListener implements View.OnClickListener {
    public final CheckBox slowScrollBox;
    public final CheckBox fastScrollBox;
    public final CheckBox seekBarBox;
    public final CheckBox buttonColorBox;
    public final CheckBox hideButtonsBox;
    public final CheckBox seekBarColorBox;
    public final CheckBox moveButtonsBox;
    public final CheckBox diacriticsBox;
    public final Show_Text_Activity activity;

    public FontResetListener(CheckBox slowScrollBox, CheckBox fastScrollBox, CheckBox seekBarBox, CheckBox buttonColorBox, CheckBox hideButtonsBox, CheckBox seekBarColorBox, CheckBox moveButtonsBox, CheckBox diacriticsBox, Show_Text_Activity activity) {
        this.slowScrollBox = slowScrollBox;
        this.fastScrollBox = fastScrollBox;
        this.seekBarBox = seekBarBox;
        this.buttonColorBox = buttonColorBox;
        this.hideButtonsBox = hideButtonsBox;
        this.seekBarColorBox = seekBarColorBox;
        this.moveButtonsBox = moveButtonsBox;
        this.diacriticsBox = diacriticsBox;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // clear() removes every key in the static AutoScroll.prefs store.
        AutoScroll.prefs.edit().clear().apply();
        this.slowScrollBox.setChecked(true);
        this.fastScrollBox.setChecked(false);
        this.seekBarBox.setChecked(false);
        this.buttonColorBox.setChecked(false);
        this.hideButtonsBox.setChecked(false);
        this.seekBarColorBox.setChecked(false);
        this.moveButtonsBox.setChecked(false);
        this.diacriticsBox.setChecked(false);

        // Both apply() calls write to disk asynchronously.
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();

        // The web view is reloaded twice, once natively and once through a JavaScript
        // location.reload(true), before the font path changes.
        Show_Text_Activity.webView.reload();
        Show_Text_Activity.webView.loadUrl("javascript:location.reload(true);");
        // The font path is reset to the bundled font before AppearanceDialogs.reloadWebPage is
        // called.
        Show_Text_Activity.fontPath = "file:///android_asset/font/font.otf";
        AppearanceDialogs.reloadWebPage();

        // The MyPrefs editor was taken before the reloads, but it is only cleared and applied
        // here, after them.
        editor.clear();
        editor.apply();
    }
}
