package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

/** The app's view of a platform ContentInfo: the wrapped object, its clip, source and flags. */
public interface g_2 {

    ContentInfo q();

    ClipData a();

    int u();

    int j();
}
