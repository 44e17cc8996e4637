/*
 * Handles a dialog button press, with the mode choosing the action and data holding what that
 * action needs. Modes 0, 2, 3 and 4 do nothing, and 1 cancels the dialog.
 */
package com.calrorel.m3rag;

import android.content.DialogInterface;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object data;

    public DialogButtonListener(Object data, int mode) {
        this.mode = mode;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                break;
            case 1:
                dialog.cancel();
                break;
            case 2:
            case 3:
            case 4:
                break;
            // data must be an AtomicInteger here or the cast throws; the value stored is the index
            // of the button or item pressed.
            case 5:
                ((AtomicInteger) data).set(which);
                break;
            case 6:
                ((g3.i_2) data).b();
                break;
            default:
                // data must be a g3.k_2; its c field and a parsed Uri are passed to p.
                e3.k_2.A.c.p(((g3.k_2) data).c, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
        }
    }
}
