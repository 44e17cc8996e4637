/*
 * Checks under Robolectric what VersionComponent.create yields from a container that maps Context
 * to the test application. For TaggedLambda kinds 12 to 15 it yields a LibraryVersion whose string
 * follows the app's SDK levels, device features and installer. For a plain Component it yields
 * whatever that component's factory returns.
 */
package library.version;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import components.ComponentContainer;

import components.Component;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import platform.TaggedLambda;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionComponentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentContainer container = new ComponentContainer(Map.of(Context.class, app));

    /**
     * Every call also asserts that the created LibraryVersion keeps the name lib, whatever the
     * kind.
     */
    private String read(int extractorKind) {
        LibraryVersion version = (LibraryVersion) new VersionComponent("lib", 0, new TaggedLambda(extractorKind)).create(container);
        assertEquals("lib", version.libraryName);
        return version.version;
    }

    @Test public void kindZeroReadsSdkLevelsDeviceTypeAndInstaller() {
        app.getApplicationInfo().targetSdkVersion = 33;
        app.getApplicationInfo().minSdkVersion = 21;
        assertEquals("33", read(12));
        assertEquals("21", read(13));

        // With no device-type feature set, kind 14 gives an empty string. With both watch and
        // television set, it gives tv, not watch.
        assertEquals("", read(14));
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", read(14));
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.television", true);
        assertEquals("tv", read(14));

        assertEquals("", read(15));
        // The slash and the space in the installer name each come back as an underscore.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.example/my store");
        assertEquals("com.example_my_store", read(15));
    }

    @Test public void otherKindsDelegateToTheComponentFactory() {
        // With second argument 1 and a plain Component, create hands back what the lambda returns,
        // here the container's Context.
        Object made = new VersionComponent("traced", 1, new Component(c -> c.get(Context.class))).create(container);
        assertEquals(app, made);
    }
}
