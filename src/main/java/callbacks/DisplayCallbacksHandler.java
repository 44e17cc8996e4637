/*
 * Keeps the display state of one message and sends dismissals, impressions and skipped actions to
 * Logs. DataCollection is a mutable flag, true by default, that callers check before recording
 * anything. Schedulers holds RxJava's io scheduler for background work, and the field can be
 * replaced. runOn subscribes a Maybe on the given scheduler and discards what it emits.
 */
package callbacks;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

import common.DisplayCallbacks;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import logging.Logs;

/**
 * Records what happens to one displayed in-app message: its impression, clicks and dismissal,
 * while data collection is enabled.
 */
public final class DisplayCallbacksHandler implements DisplayCallbacks {
    public final DataCollection dataCollection = new DataCollection();
    public final Schedulers schedulers = new Schedulers();
    /**
     * Becomes true on the first recordImpression; nothing in this class sets it back to false.
     */
    public boolean impressed;

    public static final class DataCollection {
        public boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static final class Schedulers {
        public Scheduler background = io.reactivex.schedulers.Schedulers.io();
    }

    public void dismiss(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType dismissType) {
        Logs.debug("Message dismissed: " + dismissType);
    }

    public void recordImpression() {
        impressed = true;
        Logs.debug("Message impression recorded");
    }

    public void logActionNotTaken(String action) {
        Logs.debug("Not recording " + action + ": data collection is disabled");
    }

    public static void runOn(Maybe maybe, Scheduler scheduler) {
        maybe.subscribeOn(scheduler).subscribe();
    }
}
