/*
 * Runnable that carries one vertical offset, fixed at construction, and applies it to the static
 * webView reached through Show_Text_Activity; run needs that field already set.
 */
package com.calrorel.m3rag;

public final class ScrollRestoreRunnable implements Runnable {
    public final int scrollY;

    public ScrollRestoreRunnable(int scrollY) {
        this.scrollY = scrollY;
    }

    @Override
    public final void run() {
        // Moves webView to the stored y and keeps its current horizontal scroll.
        Show_Text_Activity.webView.scrollTo(Show_Text_Activity.webView.getScrollX(), this.scrollY);
    }
}
