/*
 * Finishes page setup after a web view loads, in one of two modes chosen by type. Type 0 serves
 * the search result page and reads the term and the diacritics flag from the activity's intent. It
 * then either runs a browser find, wiring the next button to repeat it and hiding the previous
 * button, or injects highlight spans plus a style and wires both buttons to
 * HighlightNavigationClickListener. Any other type serves the text reader: it draws the stored
 * markers and applies the saved text and background colours to the page and to the container.
 */
package app.reader;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calrorel.m3rag.FloatPoint;
import com.calrorel.m3rag.R;
import com.calrorel.m3rag.Search.Search_WebView;
import com.calrorel.m3rag.Show_Text_Activity;

import java.util.Iterator;
import java.util.List;

public final class WebPageClient extends WebViewClient {
    public final int type;
    public final AppCompatActivity activity;
    public final ViewGroup container;

    /**
     * Uses the same escaping as in MultiActionClickListener: only letters, digits and spaces stay
     * literal inside the quoted JavaScript string.
     */
    private static String jsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

    public WebPageClient(AppCompatActivity activity, ViewGroup container, int i_type) {
        super();
        type = i_type;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {

        switch (type) {
            case 0:
                super.onPageFinished(view, url);
                // The cast ties the mode to the activity: type 0 needs a Search_WebView, and any
                // other type needs a Show_Text_Activity.
                Search_WebView webViewActivity = (Search_WebView) activity;
                String searchTerm = webViewActivity.getIntent().getStringExtra("searchTerm");
                boolean ignoreDiacritics = webViewActivity.getIntent().getBooleanExtra("ignoreDiacritics", false);

                if (ignoreDiacritics) {
                    view.loadUrl("javascript:(function() { var searchTerm = " + jsString(searchTerm) + ";window.find(searchTerm);})()");

                    Button nextButton = webViewActivity.findViewById(R.id.next_word);
                    // MultiActionClickListener type 0 reads only the payload, which is the web
                    // view, and the extra, which is the term. This client is passed as holder but
                    // is not read.
                    nextButton.setOnClickListener(new MultiActionClickListener(this, 0, view, searchTerm));

                    Button prevButton = webViewActivity.findViewById(R.id.prev_word);
                    // Find mode only steps forward, so the previous button is hidden when it is
                    // showing.
                    if (prevButton.getVisibility() == View.VISIBLE) {
                        prevButton.setVisibility(View.GONE);
                    }
                } else {
                    // Once the JavaScript literal decodes its escapes, the term becomes a RegExp
                    // source, so characters such as . keep their regex meaning. Each match in the
                    // body HTML is wrapped in a span styled by the injected CSS, and the first one
                    // is scrolled into view. The buttons then step between these spans.
                    view.loadUrl("javascript:(function() { var searchTerm = " + jsString(searchTerm) + ";" +
                            "var css = '.highlight { background-color: #71B6F1; color: black; }', " +
                            "   head = document.head || document.getElementsByTagName('head')[0], " +
                            "   style = document.createElement('style');" +
                            "style.type = 'text/css';" +
                            "if (style.styleSheet){ " +
                            " style.styleSheet.cssText = css;" +
                            "} else { " +
                            " style.appendChild(document.createTextNode(css));" +
                            "}" +
                            "head.appendChild(style);" +
                            "var re = new RegExp(searchTerm, 'g');" +
                            "document.body.innerHTML = document.body.innerHTML.replace(re, '<span class=\"highlight\">$&</span>');" +
                            "var elements = document.getElementsByClassName('highlight');" +
                            "elements[0].scrollIntoView();" +
                            "})()");
                    ((Button) webViewActivity.findViewById(R.id.next_word)).setOnClickListener(new HighlightNavigationClickListener(this, 0));
                    ((Button) webViewActivity.findViewById(R.id.prev_word)).setOnClickListener(new HighlightNavigationClickListener(this, 1));
                }
                break;

            default:
                Show_Text_Activity activity_in = (Show_Text_Activity) activity;
                // Markers are loaded under the activity's page key and also stored on the
                // activity, so the activity holds the same list that is drawn here.
                List markerList = Show_Text_Activity.loadMarkers(activity_in, activity_in.pageKey());
                activity_in.markers = markerList;

                if (markerList != null) {
                    Iterator markerIterator = markerList.iterator();

                    while (markerIterator.hasNext()) {
                        FloatPoint point = (FloatPoint) markerIterator.next();
                        // Each non-null point gets its own script, which appends an absolutely
                        // positioned 40px glyph at the point's x and y in CSS pixels.
                        if (point != null) {
                            String scriptText = "javascript:(function(){" +
                                    "var marker = document.createElement('div');" +
                                    "marker.innerHTML = '\uD83D\uDCCC';" +
                                    "marker.style.position = 'absolute';" +
                                    "marker.style.top = " + point.y + " + 'px';" +
                                    "marker.style.left = " + point.x + " + 'px';" +
                                    "marker.style.fontSize = '40px';" +
                                    "document.body.appendChild(marker);" +
                                    "})()";

                            // Scripts go to the activity's static webView rather than to the view
                            // passed to this method.
                            Show_Text_Activity.webView.loadUrl(scriptText);
                        }
                    }
                }
                // The defaults are a white background and an empty font colour. Assigning an empty
                // inline colour sets none, so the page's own text colour shows.
                SharedPreferences pre = activity_in.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                String backColor = pre.getString("backgroundColor", "#FFFFFF");
                String fontColorString = pre.getString("font_color", "");

                // The saved colour strings are placed into the script unescaped, so they must be
                // CSS colour values without quotes.
                String colorScript = "javascript:(function() {" +
                        "    var body = document.getElementsByTagName('body')[0];" +
                        "    document.body.style.color = '" + fontColorString + "';" +
                        "    body.style.backgroundImage = 'none';" +
                        "    body.style.backgroundColor = '" + backColor + "';" +
                        "})()";

                Show_Text_Activity.webView.loadUrl(colorScript);

                // On a white background, the inline background image is reset to empty rather than
                // none, which lets the stylesheet's own image show again.
                if (backColor.equals("#FFFFFF")) {
                    String backgroundScript = "javascript:(function() {" +
                            "    var body = document.getElementsByTagName('body')[0];" +
                            "    document.body.style.color = '" + fontColorString + "';" +
                            "    body.style.backgroundImage = '';" +
                            "})()";

                    Show_Text_Activity.webView.loadUrl(backgroundScript);
                }
                LinearLayout linearLayout = ((LinearLayout) container);
                // Color.parseColor throws IllegalArgumentException for a value that is not
                // #RRGGBB, #AARRGGBB or one of its known names. The default #FFFFFF parses.
                int color = Color.parseColor(backColor);
                linearLayout.setBackgroundColor(color);
                break;
        }
    }
}
