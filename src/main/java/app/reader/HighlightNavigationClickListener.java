/*
 * Moves the client's web view to the next or previous element that has the highlight class. It
 * does this by loading a JavaScript URL into that view. Type 0 searches forward and any other type
 * searches backward. It needs the client's container to be a WebView, and it needs WebPageClient's
 * search mode to have already wrapped the matches in highlight spans.
 */
package app.reader;

import android.view.View;
import android.webkit.WebView;

public final class HighlightNavigationClickListener implements View.OnClickListener {

    public final int type;
    public final WebPageClient client;

    public HighlightNavigationClickListener(WebPageClient client, int i_type) {
        type = i_type;
        this.client = client;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {
            // Forward: scrolls to the first highlight whose top lies below the current scroll
            // offset. The comparison is strict, so a highlight sitting exactly at the offset is
            // skipped. When none qualifies, the page does not move.
            case 0:
                ((WebView) client.container).loadUrl("javascript:(function() { var elements = document.getElementsByClassName('highlight');" +
                        "for (var i = 0; i < elements.length; i++) {" +
                        "    if (elements[i].offsetTop > window.scrollY) {" +
                        "        elements[i].scrollIntoView();" +
                        "        break;" +
                        "    }" +
                        "}" +
                        "})()");
                break;

            // Backward: walks from the last highlight down to the first. It scrolls to the first
            // one it meets whose top lies above the current offset, so the nearest earlier
            // highlight wins.
            default:
                ((WebView) client.container).loadUrl("javascript:(function() { var elements = document.getElementsByClassName('highlight');" +
                        "    for (var i = elements.length - 1; i >= 0; i--) {" +
                        "        if (elements[i].offsetTop < window.scrollY) {" +
                        "            elements[i].scrollIntoView();" +
                        "            break;" +
                        "        }" +
                        "    }" +
                        "})()");
                break;
        }
    }
}
