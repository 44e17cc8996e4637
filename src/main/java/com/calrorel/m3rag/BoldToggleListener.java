/*
 * Switches the page's font weight by injecting JavaScript into the reader's static WebView. The
 * label kept on AppearanceDialogs decides the direction, and it is then swapped and shown in the
 * given TextView.
 */
package com.calrorel.m3rag;

import android.view.View;
import android.widget.TextView;

/**
 * The font dialog's bold toggle: makes the page text bold or normal again, and swaps the label
 * kept on the dialogs object between the two actions.
 */
public final class BoldToggleListener implements View.OnClickListener {
    public final AppearanceDialogs dialogs;
    public final int kind;
    public final TextView label;

    public BoldToggleListener(AppearanceDialogs dialogs, int kind, TextView label) {
        this.dialogs = dialogs;
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        // When fontLabel equals the first text, the body becomes bold and the label becomes the
        // second text. Any other value, not only the second text, sets normal weight and restores
        // the first text.
        boolean bold = dialogs.fontLabel.equals("تعريض الخط");
        Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                "    document.getElementsByTagName('body')[0].style.fontWeight = '" + (bold ? "bold" : "normal") + "';" +
                "})()");
        dialogs.fontLabel = bold ? "إلغاء تعريض الخط" : "تعريض الخط";
        label.setText(dialogs.fontLabel);
    }
}
