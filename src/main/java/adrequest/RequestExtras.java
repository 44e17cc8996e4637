/*
 * Holds one request's bundle of extras per network adapter and its set of test device ids, where
 * adding an id twice keeps one entry.
 */
package adrequest;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/** What an ad request builder collects: extras per network adapter and the test devices. */
public final class RequestExtras {

    public final Bundle networkExtras = new Bundle();
    public final Set<String> testDevices = new HashSet<>();
}
