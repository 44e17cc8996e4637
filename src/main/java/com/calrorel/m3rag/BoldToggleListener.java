package com.calrorel.m3rag;

import android.view.View;
import android.widget.TextView;


/**
 * The font dialog's bold toggle: makes the page text bold or normal again, and swaps the label
 * kept on the dialogs object between the two actions.
 */
public final class BoldToggleListener implements View.OnClickListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public BoldToggleListener(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        AppearanceDialogs dialogs = (AppearanceDialogs) first;
        boolean bold = dialogs.fontLabel.equals("تعريض الخط");
        Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                "    document.getElementsByTagName('body')[0].style.fontWeight = '" + (bold ? "bold" : "normal") + "';" +
                "})()");
        dialogs.fontLabel = bold ? "إلغاء تعريض الخط" : "تعريض الخط";
        ((TextView) second).setText(dialogs.fontLabel);
    }
}
