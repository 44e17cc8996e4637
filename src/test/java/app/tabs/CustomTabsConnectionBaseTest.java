/*
 * Exercises the static bindCustomTabsService helper in two settings. The first is a context
 * wrapper that records each bindService intent and flag set. The second is the Robolectric
 * application, where a shadow maps the intent to a component and binder so the connection callback
 * actually fires. An empty package gives an implicit intent carrying only the Custom Tabs service
 * action, and a non-empty one sets the package. Both bind with BIND_AUTO_CREATE combined with
 * BIND_WAIVE_PRIORITY.
 */
package app.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomTabsConnectionBaseTest {
    @Test public void bindsImplicitlyOrToTheGivenPackage() {
        List<Intent> intents = new ArrayList<>();
        List<Integer> flags = new ArrayList<>();
        // Overriding bindService captures the arguments and reports success without connecting
        // anything.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public boolean bindService(Intent intent, ServiceConnection conn, int f) {
                intents.add(intent);
                flags.add(f);
                return true;
            }
        };
        List<CustomTabsClient> clients = new ArrayList<>();
        // Collects each client handed over on connection; disconnects are ignored.
        CustomTabsServiceConnection connection = new CustomTabsServiceConnection() {
            @Override public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                clients.add(client);
            }
            @Override public void onServiceDisconnected(ComponentName name) {}
        };

        // An empty string is treated as no package.
        assertTrue(CustomTabsConnectionBase.bindCustomTabsService(context, "", connection));
        assertTrue(CustomTabsConnectionBase.bindCustomTabsService(context, "com.example.browser", connection));

        assertEquals("android.support.customtabs.action.CustomTabsService", intents.get(0).getAction());
        // A null package leaves the intent implicit, so the system may resolve any service
        // offering the action.
        assertNull(intents.get(0).getPackage());
        assertEquals("com.example.browser", intents.get(1).getPackage());
        // Both calls must use the same flags; BIND_WAIVE_PRIORITY keeps the binding from raising
        // the bound process's scheduling or memory priority.
        int expected = Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY;
        assertEquals(List.of(expected, expected), flags);

        Application app = RuntimeEnvironment.getApplication();
        // The shadow answers only an intent equal to the recorded second one, so the helper must
        // build the same intent again on this call.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intents.get(1),
                new ComponentName("com.example.browser", "com.example.browser.Tabs"), new Binder());
        assertTrue(CustomTabsConnectionBase.bindCustomTabsService(app, "com.example.browser", connection));
        // Robolectric delivers onServiceConnected through the main looper, so the looper must be
        // drained before the clients are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one client arrives, from this bind; the calls through the wrapper never connect.
        assertEquals(1, clients.size());
    }
}
