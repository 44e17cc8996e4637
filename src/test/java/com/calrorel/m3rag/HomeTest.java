/*
 * Drives the app's launch and home screen under Robolectric. It covers the splash activity that
 * hands off to home_main, the home buttons that open dialogs, the share, rate and more-apps
 * intents, the About and MainActivity screens, the data-delete path and the interstitial path in
 * MainActivity. Each test builds a fresh activity, clicks views by id or by child position, and
 * then reads the outcome from Robolectric shadows: the latest dialog, the next started intent,
 * toasts and the main looper's queue.
 */
package com.calrorel.m3rag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Start (splash to home) and every home-screen job, and the interstitial no-fill path. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Builds home_main through create, start and resume, then drains the main looper. Work posted
     * for immediate execution during setup, such as push and ad setup, has therefore run before a
     * test inspects fields like adView or interstitialAd.
     */
    private static home_main home() {
        home_main home = Robolectric.buildActivity(home_main.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The home layout's n-th child: 2 index (fahrs), 3 about, 4 more apps (myapp). */
    private static void clickButton(home_main home, int n) {
        ((ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(n).performClick();
    }

    /**
     * Returns the dialog most recently shown anywhere in the test and fails unless it is still
     * showing. A click that should have opened a dialog but did not is caught here instead of at a
     * later button lookup.
     */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Before any time passes, the splash has neither navigated nor started an activity. Advancing
     * the looper by 2100 ms lets its countdown finish. Because no app-open ad was loaded, the
     * splash then goes home by itself and starts home_main.
     */
    @Test
    public void splashRunsOutAndNoAppOpenAdLeadsHome() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The title is found by position: the content root, then the layout root, then that
        // layout's second child. Reordering the splash layout breaks this check even if the text
        // is still shown.
        assertEquals(splash.getString(R.string.app_name), ((TextView) ((ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getText().toString());
        assertFalse(splash.navigatedHome);
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(((GlobalVar) splash.getApplication()).adManager.appOpenAd);
        assertTrue(splash.navigatedHome);
        // mCancelled is a private field of android.os.CountDownTimer that only cancel() sets. A
        // timer that merely ran to onFinish would fail this check, so it proves the splash
        // cancelled the timer when it navigated.
        assertTrue((Boolean) ReflectionHelpers.getField(splash.countDownTimer, "mCancelled"));
        assertEquals(home_main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks that OneSignal was initialised with the configured app id and verbose logging. It
     * also checks that the adView field points at the layout's adView view and that no
     * interstitial is held right after setup.
     */
    @Test
    public void homeSetsUpPushAndAdsThroughTheStandIns() {
        home_main home = home();
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.getAppId());
        assertEquals(LogLevel.VERBOSE, OneSignal.getDebug().getLogLevel());
        // Uses == rather than assertEquals, so it passes only when the field and the view found by
        // id are the same object.
        assertTrue(home.adView == home.findViewById(R.id.adView));
        assertNull(home.interstitialAd);
    }

    /**
     * The exit view opens the exit dialog. That dialog's dialog_exit button both dismisses it and
     * finishes home_main.
     */
    @Test
    public void exitButtonOpensTheDialogAndExitClosesTheApp() {
        home_main home = home();
        home.findViewById(R.id.exit).performClick();
        Dialog dialog = dialog();
        dialog.findViewById(R.id.dialog_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    /**
     * Both halves of the back key are dispatched because the framework's back handling completes
     * on key-up. The assertions show that back is intercepted: home_main keeps running and shows
     * the exit dialog, and dialog_cancel only dismisses it.
     */
    @Test
    public void backOpensTheDialogInsteadOfLeavingAndCancelDismisses() {
        home_main home = home();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
        Dialog dialog = dialog();
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    /**
     * Seeds three files under the app's data directory, which is the parent of the cache dir: one
     * under lib, one shared-preferences file, and one nested two levels under the files directory.
     * After dialog_delet, only the lib file survives, so the wipe walks the whole data tree but
     * skips lib.
     */
    @Test
    public void deleteWipesTheDataFolderButLibAndSchedulesTheExit() throws Exception {
        home_main home = home();
        File appDir = home.getCacheDir().getParentFile();
        File kept = new File(appDir, "lib/keep.so");
        File pref = new File(appDir, "shared_prefs/MyPrefs.xml");
        File file = new File(home.getFilesDir(), "a/b.txt");
        for (File f : new File[] {kept, pref, file}) {
            f.getParentFile().mkdirs();
            assertTrue(f.createNewFile());
        }
        home.findViewById(R.id.exit).performClick();
        Dialog dialog = dialog();
        dialog.findViewById(R.id.dialog_delet).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(kept.exists());
        assertFalse(pref.exists());
        assertFalse(file.exists());
        // Two toasts are counted since the test began, and only the latest one's text is compared.
        // Adding or removing a toast on this path changes the count.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("تم حذف البيانات بنجاح، جاري إعادة تشغيل التطبيق", ShadowToast.getTextOfLatestToast());
        // The System.exit runnable waits 5 s; it must not run here (it would end the test JVM).
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 5000), shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime());
    }

    /**
     * Share starts a chooser around an ACTION_SEND whose text extra is the app's store page
     * address. Rate starts ACTION_VIEW on a market: address for the same package.
     * getNextStartedActivity removes the intent it returns, so each call yields the next started
     * intent in order.
     */
    @Test
    public void shareSendsTheStoreLinkAndRateOpensTheStorePage() {
        home_main home = home();
        home.findViewById(R.id.sher).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real intent in EXTRA_INTENT. Unwrapping it here is what lets the
        // test check the send action and its text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.calrorel.m3rag", send.getStringExtra(Intent.EXTRA_TEXT));
        home.findViewById(R.id.rnk).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.calrorel.m3rag", rate.getDataString());
    }

    /**
     * The home layout's fifth child opens a confirmation dialog whose dialog_exit button starts a
     * VIEW intent for a developer collection page. On the second round, cancelling dismisses the
     * dialog, and the null check holds because the first intent was already taken from the queue.
     */
    @Test
    public void moreAppsDialogOpensTheCollectionOrCancels() {
        home_main home = home();
        clickButton(home, 4);
        dialog().findViewById(R.id.dialog_exit).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("https://play.google.com/store/apps/collection/"));
        clickButton(home, 4);
        Dialog dialog = dialog();
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * The fourth child starts About. The third child both plays a click sound and starts
     * MainActivity.
     */
    @Test
    public void aboutOpensAboutAndIndexPlaysTheClickAndOpensMainActivity() {
        home_main home = home();
        clickButton(home, 3);
        assertEquals(About.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // ShadowMediaPlayer only prepares data sources it has info for. Registering the raw
        // resource's address with a 100 ms duration and zero preparation delay lets the player
        // created by the click reach STARTED straight away.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.calrorel.m3rag/" + R.raw.button_click),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // The create listener captures the shadow of whatever player the click creates. A
        // one-element array holds it because a lambda may only capture effectively final locals.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        clickButton(home, 2);
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The delayed interstitial step finds no ad (the stand-in never fills) and only logs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(home.interstitialAd);
    }

    /**
     * A freshly set-up MainActivity holds no helpInterstitialAd. The test then plants an
     * interstitial by hand and calls showInterstitialAd.
     */
    @Test
    public void noFillInterstitialClearsTheMainActivitySlot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.helpInterstitialAd);
        // The planted ad's show does nothing and its callback getter returns null, so no
        // full-screen callback ever fires. The field still being set right after
        // showInterstitialAd, and null only after idling, shows the slot is cleared by work the
        // method posts to the main looper.
        main.enterInterstitialAd = new InterstitialAd() {
            public FullScreenContentCallback getFullScreenContentCallback() { return null; }
            public void setFullScreenContentCallback(FullScreenContentCallback callback) { }
            public void show(Activity activity) { }
        };
        main.showInterstitialAd();
        assertNotNull(main.enterInterstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.enterInterstitialAd);
    }
}
