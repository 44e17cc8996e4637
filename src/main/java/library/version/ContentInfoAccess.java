/*
 * Each getter returns one part of a platform ContentInfo, and getWrapped returns the platform
 * object itself.
 */
package library.version;

import android.content.ClipData;
import android.view.ContentInfo;

/** The app's view of a platform ContentInfo: the wrapped object, its clip, source and flags. */
public interface ContentInfoAccess {

    ContentInfo getWrapped();

    ClipData getClip();

    int getSource();

    int getFlags();
}
