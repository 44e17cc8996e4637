package androidx.appcompat.app;

import androidx.appcompat.widget.SearchView;

import com.calrorel.m3rag.MainActivity;

/**
 * The app's callbacks merged under one name; kind picks the job and the type of target. Kind 14:
 * closing MainActivity's SearchView returns the list to the index.
 */
public final class z0_2 implements SearchView.OnCloseListener {
    public final int kind;
    public final Object target;

    public z0_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onClose() {
        switch (kind) {
            case 14: {
                MainActivity activity = (MainActivity) target;
                activity.globalVar.pageType = "index";
                activity.globalVar.searchText = null;
                activity.onResume();
                // false lets the SearchView collapse itself as well
                return false;
            }
            default:
                return false;
        }
    }
}
