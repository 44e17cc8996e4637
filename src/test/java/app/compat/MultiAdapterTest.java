/*
 * Runs MultiAdapter under Robolectric across several kinds: choosing a font and building
 * typefaces, storing AdMob extras, mapping app set id errors, copying collections, converting
 * bytes and building fetchers and loaders, drawer and swipe commands, and the targets each
 * kind-only constructor makes. Helpers build FontInfo entries and scan the cache directory for
 * leftover .font files.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.appset.h_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import adrequest.RequestExtras;
import async.TaskHandle;
import async.TaskRecord;
import datafetch.AssetStreamFetcher;
import fetch.UriFetcher;
import model.UriLoader;
import modelload.AssetLoader;
import taskutil.TaskFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiAdapterTest {
    /**
     * Robolectric's application supplies real cache and files directories and the packaged assets
     * for the typeface tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static FontInfo font(int weight, boolean italic) {
        // Each call makes a new object even for equal arguments, which the tie case relies on
        // because the checks compare identity.
        return new FontInfo(Uri.parse("content://fonts/" + weight + italic), 0, weight, italic, 0);
    }

    private boolean tempFilesLeft() {
        // Looks only at names starting with .font, the prefix the typeface tests expect temporary
        // copies to carry.
        return Arrays.stream(context.getCacheDir().listFiles()).anyMatch(f -> f.getName().startsWith(".font"));
    }

    /**
     * As the name says, a candidate scores twice its weight distance plus 1 for an italic
     * mismatch, the lowest score wins, and style bit 1 asks for weight 700 where 400 is the
     * default.
     */
    @Test public void bestFontCountsWeightDoubleItalicOnceAndKeepsTheEarlierOnTies() {
        MultiAdapter adapter = new MultiAdapter(0);
        FontInfo italic400 = font(400, true), upright700 = font(700, false), other700 = font(700, false);
        // Style 3 wants 700 italic: italic400 scores 300 times 2 = 600 and upright700 scores 0 + 1
        // = 1, so upright700 wins.
        assertSame(upright700, adapter.findBestFontFile(3, new FontInfo[] {italic400, upright700}));
        // Both candidates score 0 for style 1, so the earlier entry is kept.
        assertSame(upright700, adapter.findBestFontFile(1, new FontInfo[] {upright700, other700}));
        // Style 2 wants 400 italic: the upright entry scores 1 and italic400 scores 0.
        assertSame(italic400, adapter.findBestFontFile(2, new FontInfo[] {font(400, false), italic400}));
        // With no candidates there is no best font, so the result is null.
        assertNull(adapter.findBestFontFile(0, new FontInfo[0]));
    }

    @Test public void typefaceFromTheShippedFontAndTheTempFileIsDeleted() throws IOException {
        MultiAdapter adapter = new MultiAdapter(0);
        File copy = new File(context.getFilesDir(), "font.ttf");
        // Try-with-resources closes both streams before the copy is used, so font.ttf is complete
        // on disk.
        try (InputStream in = context.getAssets().open("font.arc"); FileOutputStream out = new FileOutputStream(copy)) {
            in.transferTo(out);
        }
        // The stream path also goes through a temporary file; tempFilesLeft below checks that both
        // calls removed theirs.
        assertNotNull(adapter.createFromStream(context, context.getAssets().open("font.arc")));
        // A single upright 400 entry with style 0 is the only choice, opened through its file Uri.
        assertNotNull(adapter.createFromFontFiles(context, new FontInfo[] {new FontInfo(Uri.fromFile(copy), 0, 400, false, 0)}, 0));
        assertFalse(tempFilesLeft());
    }

    @Test public void typefaceErrorPathsGiveNullAndDeleteTheTempFile() {
        MultiAdapter adapter = new MultiAdapter(0);
        // Fails on the first read, so createFromStream meets the error while copying.
        InputStream failing = new InputStream() {
            @Override public int read() throws IOException {
                throw new IOException("broken");
            }
        };
        // The read failure is caught inside and turned into null, not thrown.
        assertNull(adapter.createFromStream(context, failing));
        // The test expects null for this id and name rather than an exception.
        assertNull(adapter.createFromResource(context, context.getResources(), 0x7f7fffff, "missing", 0));
        assertNull(adapter.createFromFontFiles(context, new FontInfo[0], 0));
        // Nothing serves this content Uri in the test, so opening it fails and the result is null.
        assertNull(adapter.createFromFontFiles(context, new FontInfo[] {font(400, false)}, 0));
        // The family's only entry uses the same id as above, so creating the family gives null.
        FontFileResourceEntry missing = new FontFileResourceEntry("missing", 400, false, null, 0, 0x7f7fffff);
        assertNull(adapter.createFromFontFamily(context, new FontFamilyFilesResourceEntry(new FontFileResourceEntry[] {missing}), context.getResources(), 0));
        assertNull(adapter.createFromFontFamily(context, new FontFamilyFilesResourceEntry(new FontFileResourceEntry[0]), context.getResources(), 0));
        // Kind 0's target is a ConcurrentHashMap; it stays empty, so failed attempts leave no
        // entries behind.
        assertTrue(((ConcurrentHashMap<?, ?>) adapter.target).isEmpty());
        // Even the failing paths must delete their temporary copies.
        assertFalse(tempFilesLeft());
    }

    @Test public void admobExtrasAreStoredAndEmulatorLiveAdsRemovesTheTestDevice() {
        // Kind 22's target is a RequestExtras, read below through extras.
        MultiAdapter builder = new MultiAdapter(22);
        RequestExtras extras = (RequestExtras) builder.target;
        Bundle plain = new Bundle();
        // The bundle is stored as the network extras under the AdMob adapter's class name.
        builder.storeAdMobExtras(plain);
        assertSame(plain, extras.networkExtras.getBundle("com.google.ads.mediation.admob.AdMobAdapter"));
        // Without the flag, the one test device added by the kind-22 constructor is still listed.
        assertEquals(1, extras.testDevices.size());
        Bundle live = new Bundle();
        live.putBoolean("_emulatorLiveAds", true);
        // _emulatorLiveAds set to true makes the builder drop that device, leaving the list empty.
        builder.storeAdMobExtras(live);
        assertTrue(extras.testDevices.isEmpty());
    }

    private static TaskHandle failed(int statusCode) {
        // A finished task failing with an ApiException that carries the given status code.
        return TaskFactory.forException(new ApiException(new Status(statusCode)));
    }

    @Test public void appSetIdFailuresAreMappedByStatusCode() {
        TaskHandle fallback = TaskFactory.forResult("fallback id");
        // Kind 27 is built over an h_2 made from a lambda that returns fallback.
        MultiAdapter adapter = new MultiAdapter(new h_2(() -> fallback), 27);
        // 43000 becomes a new failed task whose message mentions an internal error, and 15 one
        // that mentions a timeout.
        assertTrue(((TaskHandle) adapter.then(failed(43000))).getException().getMessage().contains("internal error"));
        assertTrue(((TaskHandle) adapter.then(failed(15))).getException().getMessage().contains("timed out"));
        // These four codes are answered with whatever the h_2 lambda supplies, here fallback
        // itself.
        for (int code : new int[] {43001, 43002, 43003, 17}) {
            assertSame(fallback, adapter.then(failed(code)));
        }
        TaskHandle other = failed(8);
        // A code with no mapping, such as 8, passes the failed task through unchanged.
        assertSame(other, adapter.then(other));
        TaskHandle ok = TaskFactory.forResult("id");
        // A successful task is returned as is.
        assertSame(ok, adapter.then(ok));
        TaskRecord canceled = new TaskRecord();
        canceled.canceled = true;
        // A canceled task is returned as is, even though it has neither a result nor an exception.
        assertSame(canceled, adapter.then(canceled));
    }

    @Test public void otherKindsContinueWithACopyOfTheCollection() {
        List<Object> list = new ArrayList<>(List.of("a", "b"));
        // then is given an already finished task, and the result holds the list as it was at that
        // moment.
        TaskRecord result = (TaskRecord) new MultiAdapter(list, 3).then(TaskFactory.forResult(null));
        list.add("c");
        // Adding c after the call leaves the result at a and b, so the result is a copy, not the
        // same list.
        assertEquals(List.of("a", "b"), result.result);
    }

    @Test public void convertsBytesAndBuildsFetchersAndLoaders() throws IOException {
        MultiAdapter adapter = new MultiAdapter(context.getContentResolver(), 12);
        // convert wraps the bytes in a stream, so the first read returns 7.
        assertEquals(7, ((InputStream) adapter.convert(new byte[] {7})).read());
        assertEquals(InputStream.class, adapter.getDataClass());
        Uri uri = Uri.parse("content://x/1");
        UriFetcher fetcher = (UriFetcher) adapter.createFetcher(uri);
        assertSame(uri, fetcher.uri);
        // Kind 1, the descriptor form, as opposed to kind 0 for a stream.
        assertEquals(1, fetcher.kind);
        AssetStreamFetcher assetFetcher = adapter.buildFetcher(context.getAssets(), "font.arc");
        assertEquals("font.arc", assetFetcher.path);
        // build ignores the registry, here null, and returns a UriLoader whose factory is the
        // adapter itself.
        assertSame(adapter, ((UriLoader) adapter.build(null)).factory);
        MultiAdapter assets = new MultiAdapter(context.getAssets(), 16);
        // Kind 16 likewise returns an AssetLoader that uses the adapter as its factory.
        assertSame(assets, ((AssetLoader) assets.build(null)).factory);
    }

    @Test public void drawerKindClosesAnOpenDrawerUnlessLockedOpen() {
        DrawerLayout drawer = new DrawerLayout(context);
        View panel = new View(context);
        // START gravity makes the layout treat the panel as a drawer.
        drawer.addView(panel, new DrawerLayout.LayoutParams(100, 100, Gravity.START));
        MultiAdapter command = new MultiAdapter(drawer, 7);
        // A closed drawer gives false, since there is nothing to close.
        assertFalse(command.perform(panel));
        drawer.openDrawer(panel, false);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, panel);
        // A drawer locked open also gives false and stays open.
        assertFalse(command.perform(panel));
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, panel);
        // Once unlocked, perform closes the drawer and reports true.
        assertTrue(command.perform(panel));
        assertFalse(drawer.isDrawerOpen(panel));
    }

    @Test public void swipeKindFadesTheViewAndTellsTheDismissListener() {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        List<View> dismissed = new ArrayList<>();
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override public void onDismiss(View view) {
                dismissed.add(view);
            }

            @Override public void onDragStateChanged(int state) {
            }
        });
        View snackbar = new View(context);
        // Kind 8 wraps the behaviour and reports true for the view.
        assertTrue(new MultiAdapter(behavior, 8).perform(snackbar));
        // The view ends fully transparent.
        assertEquals(0f, snackbar.getAlpha(), 0f);
        // The listener is told once, with that same view.
        assertEquals(List.of(snackbar), dismissed);
    }

    @Test public void kindOnlyConstructorsMakeTheirTargets() {
        // Kind 13 makes a SimpleDateFormat with the day-of-month pattern d.
        assertEquals("d", ((SimpleDateFormat) new MultiAdapter(13).target).toPattern());
        assertTrue(new MultiAdapter(6).target instanceof WindowInsetsCompat.Builder);
        assertTrue(new MultiAdapter(20).target instanceof ArrayList);
        // Kind 22 registers one test device in its RequestExtras at construction.
        assertTrue(((RequestExtras) new MultiAdapter(22).target).testDevices.contains("B3EEABB8EE11C2BE770B684D95219ECB"));
        // Kind 9 starts with a ConcurrentHashMap target, as kind 0 does.
        assertTrue(new MultiAdapter(9).target instanceof ConcurrentHashMap);
    }
}
