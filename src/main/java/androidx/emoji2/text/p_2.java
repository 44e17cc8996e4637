package androidx.emoji2.text;

import com.calrorel.m3rag.Show_Text_Activity;

/**
 * Runs after the reader's page reload: applies Show_Text_Activity.fontPath to the page as an
 * @font-face rule and the body's font family.
 */
public final class p_2 implements Runnable {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                "    var style = document.createElement('style');" +
                "    style.innerHTML = \"@font-face { font-family: 'customFont'; src: url('" + Show_Text_Activity.fontPath + "'); }" +
                " body { font-family: 'customFont' !important; }\";" +
                "    document.head.appendChild(style);" +
                "})()");
    }
}
