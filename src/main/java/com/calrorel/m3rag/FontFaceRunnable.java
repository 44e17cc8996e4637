/*
 * Injects a style element into the page of the reader's static WebView. fontPath is read when run
 * executes, not when the runnable is created.
 */
package com.calrorel.m3rag;

/**
 * Runs after the reader's page reload: applies Show_Text_Activity.fontPath to the page as an
 * @font-face rule and the body's font family.
 */
public final class FontFaceRunnable implements Runnable {
    public final int kind;

    public FontFaceRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The !important rule overrides any body font the page sets. Each run appends another
        // style element instead of replacing the last one.
        Show_Text_Activity.webView.loadUrl("javascript:(function() {" +
                "    var style = document.createElement('style');" +
                "    style.innerHTML = \"@font-face { font-family: 'customFont'; src: url('" + Show_Text_Activity.fontPath + "'); }" +
                " body { font-family: 'customFont' !important; }\";" +
                "    document.head.appendChild(style);" +
                "})()");
    }
}
