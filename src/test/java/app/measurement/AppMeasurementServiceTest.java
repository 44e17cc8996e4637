/*
 * Runs AppMeasurementService under Robolectric and sets and reads the state of its
 * measurementManager and appMeasurement collaborators directly. The checks cover a fixed cap on
 * user properties and event logging that reaches the manager as a bundle. They also cover the
 * split between the configured app id and the instance id. Finally, property reads return empty on
 * the main thread but return stored values when called from another thread.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.measurement.internal.k3_2;
import com.google.android.gms.measurement.internal.zznc;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppMeasurementServiceTest {
    /**
     * JUnit builds a new test instance for each method, so state set on the manager does not carry
     * over between tests.
     */
    private final AppMeasurementService service = new AppMeasurementService(new k3_2());

    @Test public void maxUserPropertiesIsFixedAndLogEventReachesTheManager() {
        // The cap is 25 whatever the package name, but an empty package name is rejected.
        assertEquals(25, service.getMaxUserProperties("com.example"));
        assertThrows(IllegalArgumentException.class, () -> service.getMaxUserProperties(""));

        service.logEvent("app", "page_open", new Bundle());
        // The event name is stored under the key name in the first bundle the manager records.
        assertEquals("page_open", service.measurementManager.events.get(0).getString("name"));
    }

    @Test public void gmpAppIdIsTheConfiguredIdNotTheInstanceId() {
        service.appMeasurement.gmpAppId = "1:1234:android:abcd";
        service.measurementManager.s.set("instance-1");
        // getGmpAppId must return the configured id and not the instance id held in s.
        assertEquals("1:1234:android:abcd", service.getGmpAppId());
        assertEquals("instance-1", service.getAppInstanceId());
    }

    @Test public void propertyReadsRefuseTheMainThreadAndWaitForTheWorkerElsewhere() throws Exception {
        service.measurementManager.userProperties.add(new zznc("font", "large"));
        // A property with a null value, which the map read below is expected to leave out.
        service.measurementManager.userProperties.add(new zznc("unset", null));
        // After this call through C, the read made off the main thread returns exactly one
        // conditional entry.
        service.measurementManager.C(new Bundle(), 1L);

        // Robolectric runs the test on the main thread, where both reads return empty collections.
        assertTrue(service.getConditionalUserProperties("com.example", "app").isEmpty());
        assertTrue(service.getUserProperties("app", "font", false).isEmpty());

        AtomicReference<List> conditional = new AtomicReference<>();
        AtomicReference<Map> properties = new AtomicReference<>();
        Thread reader = new Thread(() -> {
            conditional.set(service.getConditionalUserProperties("com.example", "app"));
            properties.set(service.getUserProperties("app", "font", false));
        });
        reader.start();
        // join makes the worker's results visible before the asserts read them.
        reader.join();
        assertEquals(1, conditional.get().size());
        // Only font remains, because the null-valued unset entry is dropped.
        assertEquals(Map.of("font", "large"), properties.get());
    }
}
