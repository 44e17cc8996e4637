/*
 * Switches the text screen between a dark theme and the user's saved colours. It changes the
 * WebView page through injected JavaScript and also the layout and buttons around it. It then
 * copies the switch state into AutoScroll's static fields. The branch taken depends on the static
 * Show_Text_Activity.nightMode flag, which this listener flips, and not only on isChecked.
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

public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final Show_Text_Activity activity;
    public final Switch themeSwitch;
    public final TextView modeText;

    public ThemeSwitchListener(Switch switchView, TextView textView, Show_Text_Activity activity) {
        this.activity = activity;
        this.themeSwitch = switchView;
        this.modeText = textView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The views are looked up on every change. They must exist in the activity's current
        // layout, or the setters below throw a NullPointerException.
        LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.Lay_show_text);
        Button startButton = (Button) activity.findViewById(R.id.startmryr);
        Button fontBigButton = (Button) activity.findViewById(R.id.font_big);
        Button fontSmallButton = (Button) activity.findViewById(R.id.font_smul);
        Button fontChangeButton = (Button) activity.findViewById(R.id.fontcang);
        // While dark mode is on, any change restores the light look whatever isChecked is. While
        // it is off, only a checked switch applies dark mode, and an unchecked one leaves the
        // views as they are.
        if (Show_Text_Activity.nightMode) {
            this.themeSwitch.setThumbResource(R.drawable.nn_moont);
            this.modeText.setText("وضع الليل");
            // Saved colours come from the MyPrefs file. With nothing stored, the background is
            // "#FFFFFF" and the font colour is empty. An empty CSS value clears the inline colour,
            // so the page's own stylesheet applies.
            SharedPreferences sharedPreferences = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            String backgroundColor = sharedPreferences.getString("backgroundColor", "#FFFFFF");
            String fontColor = sharedPreferences.getString("font_color", "");
            Show_Text_Activity.webView.loadUrl(
                    "javascript:(function() {" +
                            "    var body = document.getElementsByTagName('body')[0];" +
                            "    document.body.style.color = '" + fontColor + "';" +
                            "    body.style.backgroundImage = 'none';" +
                            "    body.style.backgroundColor = '" + backgroundColor + "';" +
                            "    body.style.filter = 'none';" +
                            "})()");
            // With the default white background, backgroundImage is reset to an empty string. This
            // removes the inline 'none' set just before and lets the page's own background image
            // show again.
            if (backgroundColor.equals("#FFFFFF")) {
                Show_Text_Activity.webView.loadUrl(
                        "javascript:(function() {" +
                                "    var body = document.getElementsByTagName('body')[0];" +
                                "    document.body.style.color = '" + fontColor + "';" +
                                "    body.style.backgroundImage = '';" +
                                "})()");
            }
            linearLayout.setBackgroundColor(Color.parseColor(backgroundColor));
            startButton.setTextColor(Color.BLACK);
            fontBigButton.setTextColor(Color.BLACK);
            fontSmallButton.setTextColor(Color.BLACK);
            fontChangeButton.setTextColor(Color.BLACK);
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
            linearLayout.setBackgroundColor(Color.BLACK);
            fontSmallButton.setTextColor(Color.parseColor("#71B6F1"));
            fontBigButton.setTextColor(Color.parseColor("#71B6F1"));
            startButton.setTextColor(Color.parseColor("#71B6F1"));
            fontChangeButton.setTextColor(Color.parseColor("#71B6F1"));
            Show_Text_Activity.nightMode = true;
        }
        // These lines run after either branch, and also when neither branch ran. So AutoScroll's
        // icon and label always follow isChecked, not nightMode.
        AutoScroll.nightIconOn = isChecked;
        AutoScroll.nightIcon = isChecked ? R.drawable.nn_sunny : R.drawable.nn_moont;
        AutoScroll.modeLabel = isChecked ? "وضع النهار" : "وضع الليل";
    }
}
