package com.calrorel.m3rag;

import android.content.DialogInterface;

/**
 * Only cancels the dialog, so its cancel listener, if any, runs.
 */
public final class CancelClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
