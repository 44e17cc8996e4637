/*
 * Reads dialogs.scrollPosition only when run executes, so a change made before the posted job runs
 * still takes effect. scrollToPosition brings that item into view without a pixel offset.
 */
package com.calrorel.m3rag;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Scrolls the font list back to the position kept on the dialogs object.
 */
public final class FontListScrollRunnable implements Runnable {
    public final AppearanceDialogs dialogs;
    public final int kind;
    public final LinearLayoutManager layoutManager;

    public FontListScrollRunnable(AppearanceDialogs dialogs, int kind, LinearLayoutManager layoutManager) {
        this.dialogs = dialogs;
        this.kind = kind;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        layoutManager.scrollToPosition(dialogs.scrollPosition);
    }
}
