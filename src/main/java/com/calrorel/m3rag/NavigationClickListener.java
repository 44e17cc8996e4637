package com.calrorel.m3rag;

import android.view.View;

/**
 * Mode 0 opens the color dialog. Any other mode opens the font dialog.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final Show_Text_Activity activity;
    public final AppearanceDialogs helper;


    public NavigationClickListener(Show_Text_Activity activity, AppearanceDialogs helper, int i) {
        this.mode = i;
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        int i = this.mode;
        Show_Text_Activity activity2 = this.activity;
        AppearanceDialogs helper2 = this.helper;
        switch (i) {
            case 0:
                helper2.showColorDialog(activity2);
                return;
            default:
                helper2.showFontDialog(activity2);
                return;
        }
    }


}
