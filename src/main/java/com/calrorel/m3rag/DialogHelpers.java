/*
 * Stateless static helpers for the reader's colour and font dialogs; none of them keeps a
 * reference to what it is given.
 */
package com.calrorel.m3rag;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * Small helpers of the reader's colour and font dialogs.
 */
public final class DialogHelpers {

    /**
     * Gives the colour button its background colour listener for index i and returns the dialog's
     * view with nextId, the next button of the chain.
     */
    public static View bindColorButton(Show_Text_Activity activity, int colorIndex, Button button, Dialog dialog, int nextId) {
        button.setOnClickListener(new BackgroundColorClickListener(activity, colorIndex));
        // Returning the next view lets a caller walk a row of colour buttons one call at a time; a
        // nextId absent from the dialog yields null.
        return dialog.findViewById(nextId);
    }

    public static String indexedName(String prefix, int index) {
        // Plain concatenation: prefix "color" and index 3 give "color3".
        return prefix + index;
    }

    /**
     * Stores value under key in the preference file name.
     */
    public static void putPreference(Context context, String name, int mode, String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background;
        // the value replaces any earlier string under key.
        context.getSharedPreferences(name, mode).edit().putString(key, value).apply();
    }
}
