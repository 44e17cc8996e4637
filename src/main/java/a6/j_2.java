package a6;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.calrorel.m3rag.BackgroundColorClickListener;
import com.calrorel.m3rag.Show_Text_Activity;

/**
 * Small helpers of the reader's colour and font dialogs.
 */
public final class j_2 {

    /**
     * Gives the colour button its background colour listener for index i and returns the dialog's
     * view with nextId, the next button of the chain.
     */
    public static View c(Show_Text_Activity activity, int i, Button button, Dialog dialog, int nextId) {
        button.setOnClickListener(new BackgroundColorClickListener(activity, i));
        return dialog.findViewById(nextId);
    }

    public static String k(String prefix, int i) {
        return prefix + i;
    }

    /**
     * Stores value under key in the preference file name.
     */
    public static void v(Context context, String name, int mode, String key, String value) {
        context.getSharedPreferences(name, mode).edit().putString(key, value).apply();
    }
}
