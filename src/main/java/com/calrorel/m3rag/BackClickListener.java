/*
 * A click listener that dispatches on kind; only kind 3 acts, casting target to Search_WebView and
 * calling its onBackPressed. Every other kind does nothing, and a kind-3 target of another type
 * throws ClassCastException.
 */
package com.calrorel.m3rag;

import android.view.View;

import com.calrorel.m3rag.Search.Search_WebView;

/**
 * Click callback whose job and type of target the kind picks.
 * Kind 3: Search_WebView's back button leaves the page.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                ((Search_WebView) target).onBackPressed();
                break;
        }
    }
}
