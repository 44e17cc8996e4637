/*
 * Starts one activity under Robolectric with native graphics on a 360x640dp xhdpi screen, prints
 * its visible view tree and writes the decor view to a PNG. With no activity property it builds
 * Splash_Activity, advances the main looper so the splash's delayed start fires, then builds the
 * requested activity with that same intent. Otherwise it builds the named activity with string
 * extras parsed from a property.
 */
package com.calrorel.m3rag;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here:
 *   mvn -q test -Dtest=RunApp                     launcher (Splash_Activity), lets the splash finish, follows to
 *                                                 the activity it starts, prints that screen's views, saves a PNG
 *   mvn -q test -Dtest=RunApp -Dactivity=Show_Text_Activity -Dextras=page_id=3 [-Dscreenshot=out.png]
 *                                                 starts that activity instead (name relative to com.calrorel.m3rag)
 * PNGs go to target/screenshots/<Activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    @Test public void run() throws Exception {
        String name = System.getProperty("activity", "");
        Activity a;
        if (name.isEmpty()) {
            Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
            // idleFor runs tasks posted with delays of up to 30 seconds; if the splash waits
            // longer, no intent is recorded and the next line fails on null.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("Splash_Activity started " + next.getComponent().getClassName());
            a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } else {
            // A name with a dot is taken as fully qualified, except one beginning with Search.,
            // which is a subpackage: Search.SearchActivity becomes
            // com.calrorel.m3rag.Search.SearchActivity.
            Class<? extends Activity> cls = Class.forName(name.contains(".") && !name.startsWith("Search.") ? name : "com.calrorel.m3rag." + name).asSubclass(Activity.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
            // Each pair is split at its first '=' so values may contain '='. Pieces without '='
            // are skipped, including the empty default, and every value is a String, so page_id=3
            // arrives as the string 3.
            for (String kv : System.getProperty("extras", "").split(",")) {
                if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            }
            a = Robolectric.buildActivity(cls, intent).setup().get();
        }
        // Runs the tasks posted during setup so that the dump and the picture show the settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        dump(root, "");
        // The bitmap takes the decor view's laid-out size; at xhdpi one dp is two pixels, so 360dp
        // is 720 pixels wide.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(System.getProperty("screenshot", "target/screenshots/" + a.getClass().getSimpleName() + ".png"));
        // getAbsoluteFile is needed because a bare name such as out.png has no parent directory of
        // its own.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("Ran " + a.getClass().getName() + ", screenshot " + bmp.getWidth() + "x" + bmp.getHeight() + " -> " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        String id = v.getId() == View.NO_ID || v.getId() < 0 ? "" : " #" + resName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Hidden views are not printed, but the recursion below still visits their children.
        if (v.getVisibility() == View.VISIBLE) System.out.println(indent + v.getClass().getSimpleName() + id + text + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    private static String resName(View v) {
        // An id with no resource entry, such as a generated one, makes the lookup throw, so the
        // raw number is printed instead.
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return String.valueOf(v.getId()); }
    }
}
