/*
 * A dialog click listener that ignores every press; the constructor's int argument is discarded.
 */
package com.calrorel.m3rag;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener(int i) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
