/*
 * Opens a color picker when its view is clicked. Index 1 builds a skydoves ColorPickerDialog
 * directly; its OK button passes the chosen color to ColorSelectedCallback in mode 0, the
 * background path, and its cancel button does nothing. Any other index defers to
 * AppearanceDialogs.showColorPickerDialog.
 */
package com.calrorel.m3rag;

import android.content.Context;
import android.view.View;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.ColorPickerDialog;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final int colorIndex;
    public final AppearanceDialogs parent;
    public final Context context;

    /**
     * The activity is kept only as a Context, and the AlertDialog argument is not stored.
     */
    public ColorPickerClickListener(AppearanceDialogs appearanceDialogs, Show_Text_Activity activity, androidx.appcompat.app.AlertDialog materialAlertDialogBuilder, int colorIndex) {
        this.colorIndex = colorIndex;
        this.parent = appearanceDialogs;
        this.context = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (colorIndex) {
            default:
                AppearanceDialogs.showColorPickerDialog(parent, context);
                return;
            case 1:
                ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(context);
                ColorPickerView colorPickerView = builder.getColorPickerView();
                if (colorPickerView != null) {
                    // Naming the preference makes the library save the picker's selection under
                    // that name and restore it the next time.
                    colorPickerView.setPreferenceName("MyColorPickerDialog");
                }
                builder.setPositiveButton(R.string.color_picker_ok, new ColorSelectedCallback(context, 0));
                builder.setNegativeButton(R.string.color_picker_cancel, new EmptyDialogClickListener(0));
                builder.create().show();
        }
    }
}
