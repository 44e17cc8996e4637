package com.calrorel.m3rag;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

/**
 * Resets all eight font checkboxes so that only the default stays checked.
 */
public final class FontResetListener implements View.OnClickListener {
    public final CheckBox defaultFontCheck;
    public final CheckBox fontCheck1;
    public final CheckBox fontCheck2;
    public final CheckBox fontCheck3;
    public final CheckBox fontCheck4;
    public final CheckBox fontCheck5;
    public final CheckBox fontCheck6;
    public final CheckBox fontCheck7;
    public final Show_Text_Activity activity;

    public FontResetListener(CheckBox defaultFontCheck, CheckBox fontCheck1, CheckBox fontCheck2, CheckBox fontCheck3, CheckBox fontCheck4, CheckBox fontCheck5, CheckBox fontCheck6, CheckBox fontCheck7, Show_Text_Activity show_text_activity) {
        this.defaultFontCheck = defaultFontCheck;
        this.fontCheck1 = fontCheck1;
        this.fontCheck2 = fontCheck2;
        this.fontCheck3 = fontCheck3;
        this.fontCheck4 = fontCheck4;
        this.fontCheck5 = fontCheck5;
        this.fontCheck6 = fontCheck6;
        this.fontCheck7 = fontCheck7;
        this.activity = show_text_activity;
    }

    // Restores the default font and clears the saved settings
    @Override
    public final void onClick(View view) {
        // Clears every key in AutoScroll.prefs, not just font settings.
        AutoScroll.prefs.edit().clear().apply();
        this.defaultFontCheck.setChecked(true);
        this.fontCheck1.setChecked(false);
        this.fontCheck2.setChecked(false);
        this.fontCheck3.setChecked(false);
        this.fontCheck4.setChecked(false);
        this.fontCheck5.setChecked(false);
        this.fontCheck6.setChecked(false);
        this.fontCheck7.setChecked(false);

        // Both apply() calls write to disk asynchronously.
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();

        Show_Text_Activity.webView.reload();
        Show_Text_Activity.webView.loadUrl("javascript:location.reload(true);");
        // The path is reset before reloadWebPage() runs.
        Show_Text_Activity.fontPath = "file:///android_asset/font/font.otf";
        AppearanceDialogs.reloadWebPage();

        editor.clear();
        editor.apply();
    }
}
