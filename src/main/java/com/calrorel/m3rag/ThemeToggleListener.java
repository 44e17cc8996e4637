/*
 * Toggles the text screen between dark colours and the user's saved colours. It changes the shared
 * WebView through injected JavaScript and changes the views passed in at construction. It follows
 * the same rule as ThemeSwitchListener, keyed on the static Show_Text_Activity.nightMode flag, but
 * does not update AutoScroll's mode fields.
 */
package com.calrorel.m3rag;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public final class ThemeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final Button startButton;
    public final Button fontChangeButton;
    public final Button fontBigButton;
    public final Button fontSmallButton;
    public final LinearLayout layout;
    public final TextView modeText;
    public final Switch themeSwitch;
    public final Show_Text_Activity activity;

    public ThemeToggleListener(Switch switchView, TextView textView, Show_Text_Activity activity, LinearLayout layout, Button startButton, Button fontBigButton, Button fontSmallButton, Button fontChangeButton) {
        this.themeSwitch = switchView;
        this.modeText = textView;
        this.activity = activity;
        this.layout = layout;
        this.startButton = startButton;
        this.fontBigButton = fontBigButton;
        this.fontSmallButton = fontSmallButton;
        this.fontChangeButton = fontChangeButton;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // While nightMode is true, every change goes back to the light look whatever isChecked is.
        // While it is false, only a checked switch turns on dark mode, and an unchecked one
        // changes nothing.
        if (Show_Text_Activity.nightMode) {
            this.themeSwitch.setThumbResource(R.drawable.nn_moont);
            this.modeText.setText("وضع الليل");
            // Missing preferences give a "#FFFFFF" background and an empty font colour. Assigning
            // an empty string to style.color drops the inline colour, so the page stylesheet
            // decides it.
            SharedPreferences sharedPreferences = this.activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            String backgroundColor = sharedPreferences.getString("backgroundColor", "#FFFFFF");
            String fontColor = sharedPreferences.getString("font_color", "");
            // The script acts only on the page loaded now, so a page loaded later starts without
            // these inline styles.
            Show_Text_Activity.webView.loadUrl(
                    "javascript:(function() {" +
                            "    var body = document.getElementsByTagName('body')[0];" +
                            "    document.body.style.color = '" + fontColor + "';" +
                            "    body.style.backgroundImage = 'none';" +
                            "    body.style.backgroundColor = '" + backgroundColor + "';" +
                            "    body.style.filter = 'none';" +
                            "})()");
            // Example: with nothing saved, the first script sets backgroundImage to 'none' and
            // this one sets it back to ''. The default white look therefore keeps the page's own
            // background image.
            if (backgroundColor.equals("#FFFFFF")) {
                Show_Text_Activity.webView.loadUrl(
                        "javascript:(function() {" +
                                "    var body = document.getElementsByTagName('body')[0];" +
                                "    document.body.style.color = '" + fontColor + "';" +
                                "    body.style.backgroundImage = '';" +
                                "})()");
            }
            this.layout.setBackgroundColor(Color.parseColor(backgroundColor));
            this.startButton.setTextColor(Color.BLACK);
            this.fontBigButton.setTextColor(Color.BLACK);
            this.fontSmallButton.setTextColor(Color.BLACK);
            this.fontChangeButton.setTextColor(Color.BLACK);
            // Clearing the flag here means the next change takes the dark branch, but only if the
            // switch is checked.
            Show_Text_Activity.nightMode = false;
        } else if (isChecked) {
            this.themeSwitch.setThumbResource(R.drawable.nn_sunny);
            this.modeText.setText("وضع النهار");
            Show_Text_Activity.webView.loadUrl(
                    "javascript:(function() {" +
                            "    var body = document.getElementsByTagName('body')[0];" +
                            "    document.body.style.color = '#FFFFFF';" +
                            "    body.style.backgroundImage = 'none';" +
                            "    body.style.backgroundColor = '#000000';" +
                            "})()");
            this.layout.setBackgroundColor(Color.BLACK);
            this.fontSmallButton.setTextColor(Color.parseColor("#71B6F1"));
            this.fontBigButton.setTextColor(Color.parseColor("#71B6F1"));
            this.startButton.setTextColor(Color.parseColor("#71B6F1"));
            this.fontChangeButton.setTextColor(Color.parseColor("#71B6F1"));
            // From now on, any change, checked or not, takes the restore branch above.
            Show_Text_Activity.nightMode = true;
        }
    }
}
