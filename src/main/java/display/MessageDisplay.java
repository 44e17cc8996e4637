/*
 * removeDisplayedMessage detaches the displayed view only when it belongs to the given activity's
 * window, and clears the reference in every case; callbacks and currentMessage are only held here.
 */
package display;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import common.DisplayCallbacks;

/**
 * Holds the in-app message on screen, its view and the callbacks it reports to.
 */
public final class MessageDisplay {
    public DisplayCallbacks callbacks;
    public Object currentMessage;
    public View displayedView;

    /**
     * Takes the message's view off the activity's window if it is shown there.
     */
    public void removeDisplayedMessage(Activity activity) {
        View view = displayedView;
        // Comparing root views leaves a view shown in another window in place, though its
        // reference is still cleared below.
        if (view != null && view.getRootView() == activity.getWindow().getDecorView().getRootView()
                && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        displayedView = null;
    }
}
