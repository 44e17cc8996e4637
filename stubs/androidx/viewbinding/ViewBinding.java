// Plain stand-in for androidx.viewbinding (its artifact is not served here).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
