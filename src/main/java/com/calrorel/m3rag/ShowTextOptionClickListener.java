/*
 * Handles the buttons of a marker dialog in Show_Text_Activity. Option 0 empties the marker list,
 * calls saveMarkers with the page key and strips pins from the page. Option 1 only confirms, and
 * any other option declines. Every path dismisses the dialog and sets markerActionConfirmed, true
 * for 0 and 1 and false otherwise.
 */
package com.calrorel.m3rag;

import android.view.View;

import im.delight.android.webview.AdvancedWebView;

public final class ShowTextOptionClickListener implements View.OnClickListener {

    public final int option;
    public final Show_Text_Activity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public ShowTextOptionClickListener(Show_Text_Activity activity, androidx.appcompat.app.AlertDialog dialog, int option) {
        this.option = option;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (option) {
            case 0: {
                AdvancedWebView webView = Show_Text_Activity.webView;
                String htmlContent = activity.pageKey();
                // The list is emptied before saveMarkers is called with the key read just above.
                activity.markers.clear();
                activity.saveMarkers(htmlContent);
                // Strip every pin marker from the rendered page
                String script = "javascript:(function() { "
                        + "  var elements = document.getElementsByTagName('*'); "
                        + "  for (var i = 0; i < elements.length; i++) { "
                        + "      var element = elements[i]; "
                        + "      var content = element.innerHTML; "
                        + "      if (content.indexOf('📌') !== -1) { "
                        + "          content = content.replace('📌', ''); "
                        + "          element.innerHTML = content; "
                        + "      } "
                        + "  }})()";
                webView.loadUrl(script);
                // Set only after the script has been queued on the WebView.
                activity.markerActionConfirmed = true;
                dialog.dismiss();
            }
            break;
            case 1: {
                activity.markerActionConfirmed = true;
                dialog.dismiss();
            }
            break;
            default: {
                activity.markerActionConfirmed = false;
                dialog.dismiss();
            }
            break;
        }
    }
}
