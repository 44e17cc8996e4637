/*
 * Handles the two buttons of a home_main dialog. Action 0 closes the dialog and finishes every
 * activity in the task; any other action wipes the app's data directory and ends the process five
 * seconds later.
 */
package com.calrorel.m3rag;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.io.File;

public final class ClearDataClickListener implements View.OnClickListener {
    public final int action;
    public final home_main activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public ClearDataClickListener(home_main activity, androidx.appcompat.app.AlertDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                activity.finishAffinity();
                break;
            default:
            {
                home_main homeActivity = activity;
                dialog.dismiss();
                File cache = homeActivity.getCacheDir();
                // The data directory is taken as the parent of the cache directory, and every
                // top-level entry in it except lib is deleted recursively.
                File appDir = new File(cache.getParent());
                if (appDir.exists()) {
                    String[] fileNames = appDir.list();
                    Toast.makeText(homeActivity.getApplicationContext(), "جاري حذف البيانات وإعادة تشغيل التطبيق", Toast.LENGTH_LONG).show();
                    for (String filename : fileNames) {
                        if (!filename.equals("lib")) {
                            File file = new File(appDir, filename);
                            home_main.deleteRecursively(file);
                        }
                    }
                    Toast.makeText(homeActivity.getApplicationContext(), "تم حذف البيانات بنجاح، جاري إعادة تشغيل التطبيق", Toast.LENGTH_SHORT).show();
                    // After 5000 ms, DelayedActionRunnable action 0 ends the process with
                    // System.exit(0).
                    new Handler().postDelayed(new DelayedActionRunnable(homeActivity, 0), 5000);
                }
            }
            break;
        }
    }
}
