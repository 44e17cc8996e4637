/*
 * Click listener that closes the AlertDialog it was built with.
 */
package com.calrorel.m3rag;

import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {

    public final int kind;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissDialogListener(androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Every kind, including any value outside 0 to 3, takes the same path and dismisses the
        // dialog, so kind does not change the result.
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
