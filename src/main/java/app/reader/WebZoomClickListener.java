/*
 * Steps the web view's text zoom up or down by the activity's padding value. Type 0 zooms in,
 * capped at contentWidth. Any other type zooms out, but only while the zoom is above
 * contentHeight.
 */
package app.reader;

import android.view.View;
import android.webkit.WebView;

import com.calrorel.m3rag.Search.Search_WebView;

public final class WebZoomClickListener implements View.OnClickListener {

    public final int type;
    public final Search_WebView activity;
    public final WebView webView;

    public WebZoomClickListener(Search_WebView activity, WebView webView, int i_type) {
        type = i_type;
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0:
                int currentZoom = webView.getSettings().getTextZoom();
                int newZoom = currentZoom + activity.padding;
                // Example: zoom 190, padding 20 and cap 200 give min(210, 200) = 200, so the cap
                // is reached exactly.
                newZoom = Math.min(newZoom, activity.contentWidth);
                webView.getSettings().setTextZoom(newZoom);
                break;
            default:
                int currentTextZoom = webView.getSettings().getTextZoom();
                // The floor is checked before subtracting. Example: zoom 110, padding 20 and
                // contentHeight 100 give 90, which is below the floor; the next click then does
                // nothing.
                if (currentTextZoom > activity.contentHeight) {
                    int newTextZoom = currentTextZoom - activity.padding;
                    webView.getSettings().setTextZoom(newTextZoom);
                }
                break;
        }
    }
}
