/*
 * Holds one final TextView reference, set at construction; nothing else is kept.
 */
package textview;

import android.widget.TextView;

/** Helper bound to one TextView. */
public final class TextViewHelper {

    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
