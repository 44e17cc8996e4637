package com.calrorel.m3rag;

import androidx.recyclerview.widget.LinearLayoutManager;


/**
 * Scrolls the font list back to the position kept on the dialogs object.
 */
public final class FontListScrollRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public FontListScrollRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        ((LinearLayoutManager) second).scrollToPosition(((AppearanceDialogs) first).scrollPosition);
    }
}
