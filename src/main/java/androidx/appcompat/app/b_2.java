package androidx.appcompat.app;

import android.view.View;

import com.calrorel.m3rag.Search.Search_WebView;

/**
 * The app's click callbacks merged under one name; kind picks the job and the type of target.
 * Kind 3: Search_WebView's back button leaves the page.
 */
public final class b_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public b_2(Object target, int kind) {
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
