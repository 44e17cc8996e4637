package androidx.appcompat.app;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrorel.m3rag.AppearanceDialogs;

/**
 * Scrolls the font list back to the position kept on the dialogs object.
 */
public final class w0_2 implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public w0_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        ((LinearLayoutManager) second).scrollToPosition(((AppearanceDialogs) first).scrollPosition);
    }
}
