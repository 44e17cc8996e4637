/*
 * Routes a click to one of two appearance dialogs for the text screen, passing the same activity
 * to both: mode 0 opens the colour dialog and every other mode value opens the font dialog.
 */
package com.calrorel.m3rag;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final Show_Text_Activity activity;
    public final AppearanceDialogs helper;


    public NavigationClickListener(Show_Text_Activity activity, AppearanceDialogs helper, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                helper.showColorDialog(activity);
                return;
            default:
                helper.showFontDialog(activity);
                return;
        }
    }


}
