/*
 * Bridge for a WebView: page JavaScript can call its @JavascriptInterface methods once the object
 * is added to the view. Each method only shows a fixed short Arabic toast in the stored context.
 */
package com.calrorel.m3rag;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public final class MarkerJsInterface {

    public final Context context;

    public MarkerJsInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void delMarkerAdded() {
        Toast.makeText(context, "تمت إزالة كل العلامات من جميع الصفحات", Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void onMarkerAdded() {
        Toast.makeText(context, "تمت إضافة العلامة", Toast.LENGTH_SHORT).show();
    }
}
