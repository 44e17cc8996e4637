package com.calrorel.m3rag;

import android.content.Context;
import android.view.View;

import com.skydoves.colorpickerview.ColorPickerView;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final int colorIndex;
    public final AppearanceDialogs parent;
    public final Context context;

    /**
     * Only colorIndex, the parent dialogs object and the activity are kept from the constructor
     * arguments.
     */
    public ColorPickerClickListener(AppearanceDialogs appearanceDialogs, Show_Text_Activity show_text_activity, androidx.appcompat.app.n_2 materialAlertDialogBuilder, int colorIndex) {
        this.colorIndex = colorIndex;
        this.parent = appearanceDialogs;
        this.context = show_text_activity;
    }

    @Override
    public final void onClick(View v) {
        switch (colorIndex) {
            default:
                AppearanceDialogs.showDialog(parent, context);
                return;
            case 1:
                z9.d_2 builder = new z9.d_2(context);
                builder.R();
                ColorPickerView colorPickerView = builder.g;
                // The preference name gives the picker a persisted key for its last selection, so
                // reopening starts from the previous colour.
                if (colorPickerView != null) {
                    colorPickerView.setPreferenceName("MyColorPickerDialog");
                }
                // Mode 0 of ColorSelectedCallback is the background path, not the font path.
                builder.Q(new ColorSelectedCallback(context, 0));
                builder.P(new EmptyDialogClickListener(0));
                builder.m().show();
        }
    }
}
