/*
 * Exercises Show_Text_Activity as a reader. It covers loading an HTML page by page_id, text zoom,
 * copying, help, favourites, pins placed by touch, the tasbih counter dialog, and auto-scroll in
 * stepped (scrollSpeed) and animated (AutoScroll.animator) modes. GlobalVar mainTitle and subTitle
 * are set before every test because the activity uses them for its title, the copied text and the
 * favourite row. The WebView is static on the activity, so tests send it synthetic touches and
 * read its shadow's last loaded URL for the page and the scripts the activity injects.
 */
package com.calrorel.m3rag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    private GlobalVar app;

    @Before public void titles() {
        app = (GlobalVar) RuntimeEnvironment.getApplication();
        app.mainTitle = "فضل العلم";
        app.subTitle = "طلب العلم";
    }

    /**
     * Returns the controller instead of the activity, so a test can pause and stop it to trigger
     * saving and then open a new reader.
     */
    private ActivityController<Show_Text_Activity> open(String pageId) {
        Intent intent = new Intent(app, Show_Text_Activity.class).putExtra("page_id", pageId);
        return Robolectric.buildActivity(Show_Text_Activity.class, intent).setup();
    }

    private static String lastUrl() {
        return shadowOf(Show_Text_Activity.webView).getLastLoadedUrl();
    }

    private static void select(Show_Text_Activity a, int id) {
        a.onOptionsItemSelected(new RoboMenuItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends one single-pointer event with equal down and event times straight to the static
     * WebView. The reader's touch handling sees it as if a finger landed at those pixel
     * coordinates.
     */
    private static void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        Show_Text_Activity.webView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /**
     * The scroll position is saved before the activity exists. Only create() runs, yet the page_2
     * file is loaded and the title comes from subTitle. The page also becomes last-read both in
     * memory and in MyPrefs, and the saved scroll of 120 is applied, so all of this happens in
     * onCreate.
     */
    @Test public void pageLoadsWithTitleBecomesLastReadAndRestoresScroll() {
        app.saveScrollPosition(120, "2");
        Intent intent = new Intent(app, Show_Text_Activity.class).putExtra("page_id", "2");
        Show_Text_Activity a = Robolectric.buildActivity(Show_Text_Activity.class, intent).create().get();
        assertEquals("file:///android_asset/html/page_2.htm", lastUrl());
        assertEquals("طلب العلم", a.getTitle().toString());
        assertEquals("2", app.lastReadPageId);
        assertEquals("2", app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("lastReadPageId", null));
        assertEquals(120, Show_Text_Activity.webView.getScrollY());
    }

    @Test public void fontButtonsStepTheZoomWhichIsKept() {
        ActivityController<Show_Text_Activity> c = open("1");
        Show_Text_Activity a = c.get();
        // Text zoom is 80 plus 10 per seek-bar step, and the bar starts at 3, giving 110. After
        // two font_big clicks and one font_smul click the bar is at 3 + 2 - 1 = 4, which is 80 +
        // 40 = 120.
        assertEquals(80 + 3 * 10, Show_Text_Activity.webView.getSettings().getTextZoom());
        a.findViewById(R.id.font_big).performClick();
        a.findViewById(R.id.font_big).performClick();
        a.findViewById(R.id.font_smul).performClick();
        assertEquals(4, a.zoomSeekBar.getProgress());
        assertEquals(120, Show_Text_Activity.webView.getSettings().getTextZoom());
        // Pausing and stopping writes the bar position and the current fontPath to MyPrefs. The
        // fontPath is the bundled font when none was chosen.
        c.pause().stop();
        SharedPreferences prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        assertEquals(4, prefs.getInt("seekBarProgress", 0));
        assertEquals("file:///android_asset/font/font.otf", prefs.getString("fontPath", null));
        c = open("1");
        assertEquals(4, c.get().zoomSeekBar.getProgress());
        c.get().zoomSeekBar.setProgress(0);
        c.pause().stop();
        // A bar set to 0 and stored gives the minimum zoom of 80 on the next open, so step 0 is
        // kept rather than replaced by the default.
        open("1");
        assertEquals(80, Show_Text_Activity.webView.getSettings().getTextZoom());
    }

    /**
     * The clipboard text starts with mainTitle and a newline, followed by the page text. The
     * page's font-face rules are left out, and a toast confirms the copy.
     */
    @Test public void copyPutsTitleAndPageTextWithoutFontRulesOnTheClipboard() {
        Show_Text_Activity a = open("1").get();
        select(a, R.id.text_copy);
        String text = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString();
        assertTrue(text.startsWith("فضل العلم\n"));
        assertTrue(text.contains("طَلَبُ العِلْمِ"));
        assertFalse(text.contains("font-face"));
        assertEquals(a.getString(R.string.copy_text_to_clipboard), ShadowToast.getTextOfLatestToast());
    }

    @Test public void helpShowsTheHelpTextAndHomeFinishes() {
        Show_Text_Activity a = open("1").get();
        select(a, R.id.help);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("اختر عنوانا من الفهرس"));
        select(a, R.id.home);
        assertTrue(a.isFinishing());
    }

    /**
     * The first add inserts one row and toasts. The second finds the row by sub title and main
     * title and only toasts that it exists. That lookup keeps the table at one row, holding
     * page_id "3".
     */
    @Test public void favouriteIsAddedOnceThenReportedAsPresent() {
        Show_Text_Activity a = open("3").get();
        select(a, R.id.add_fav);
        assertEquals(a.getString(R.string.add_to_favorite_toast), ShadowToast.getTextOfLatestToast());
        select(a, R.id.add_fav);
        assertEquals(a.getString(R.string.Title_exists_in_the_Favorites), ShadowToast.getTextOfLatestToast());
        assertEquals(1, DatabaseUtils.queryNumEntries(a.dbHelper.getReadableDatabase(), "favorite"));
        assertEquals("3", DatabaseUtils.stringForQuery(a.dbHelper.getReadableDatabase(),
                "select page_id from favorite where Sub_title = ? and Main_title = ?", new String[] {"طلب العلم", "فضل العلم"}));
    }

    /**
     * Arming via action_add_bookmark does not place a pin with the first touch. That touch opens a
     * dialog and stores nothing, and add_mark closes the dialog. The next touch places a pin, and
     * a further touch adds nothing, so one arming yields one pin.
     */
    @Test public void armedTouchStoresAPinForThePageWhichReturnsAndIsCleared() {
        Show_Text_Activity a = open("4").get();
        select(a, R.id.action_add_bookmark);
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        SharedPreferences pins = a.getSharedPreferences("MarkerPrefs", Context.MODE_PRIVATE);
        assertFalse(pins.contains("marker_coordinatespage_4"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.add_mark).performClick();
        assertFalse(dialog.isShowing());
        // Touches are given in pixels as dp times density. The pin is stored and placed in dp, so
        // 50 * density pixels comes back as 50.0.
        float density = a.getResources().getDisplayMetrics().density;
        touch(MotionEvent.ACTION_DOWN, 50 * density, 30 * density);
        assertTrue(lastUrl().contains("marker.style.top = 30.0 + 'px'") && lastUrl().contains("Android.onMarkerAdded()"));
        // Pins are stored as a JSON array in MarkerPrefs under "marker_coordinates" followed by
        // "page_" and the page id.
        assertEquals("[{\"x\":50.0,\"y\":30.0}]", pins.getString("marker_coordinatespage_4", null));
        touch(MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(1, a.markers.size());

        a.markers.clear();
        // Clearing the in-memory list and firing onPageFinished brings the pin back, so pins are
        // reloaded from MarkerPrefs whenever a page finishes loading.
        shadowOf(Show_Text_Activity.webView).getWebViewClient().onPageFinished(Show_Text_Activity.webView, "page");
        assertEquals(1, a.markers.size());
        select(a, R.id.go_to_bookmark);
        assertTrue(lastUrl().contains("window.find(mark)"));

        // del_mark removes the stored key and injects a script that deletes the pin glyph.
        // plus_mark arms again, and because the old key is gone the new touch stores a list
        // holding only the new pin.
        select(a, R.id.action_add_bookmark);
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.del_mark).performClick();
        assertFalse(pins.contains("marker_coordinatespage_4"));
        assertTrue(lastUrl().contains("Android.delMarkerAdded()") && lastUrl().contains("content.replace(/📌/g, '')"));
        select(a, R.id.action_add_bookmark);
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.plus_mark).performClick();
        touch(MotionEvent.ACTION_DOWN, 20 * density, 40 * density);
        assertEquals("[{\"x\":20.0,\"y\":40.0}]", pins.getString("marker_coordinatespage_4", null));
    }

    /**
     * Two count clicks show 2. The timer's first tick runs without the clock moving, giving 1
     * second, and 2100 ms more adds two ticks, giving 3. While paused, 5 s passes with no change.
     * Resuming ticks once immediately, 3 becomes 4, and resetting the time shows 0.
     */
    @Test public void tasbihCountsKeepsTotalsTimesAndCyclesBeads() {
        Show_Text_Activity a = open("1").get();
        select(a, R.id.tasbih);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView count = d.findViewById(R.id.numbers), total = d.findViewById(R.id.total), timer = d.findViewById(R.id.timer);
        d.findViewById(R.id.add_nmbr).performClick();
        d.findViewById(R.id.add_nmbr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", count.getText().toString());
        assertEquals("1 ثانية", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("3 ثانية", timer.getText().toString());
        d.findViewById(R.id.tsbih_time_puse).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("3 ثانية", timer.getText().toString());
        d.findViewById(R.id.tsbih_time_puse).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4 ثانية", timer.getText().toString());
        d.findViewById(R.id.tsbih_rest_time).performClick();
        assertEquals("0 ثانية", timer.getText().toString());

        // Resetting the count zeroes the current count but keeps the running total of 2. The
        // colour click moves to the next bead image.
        d.findViewById(R.id.tsbih_rest).performClick();
        assertEquals("0", count.getText().toString());
        assertEquals("2", total.getText().toString());
        d.findViewById(R.id.tsbih_color).performClick();
        d.findViewById(R.id.tsbih_exit).performClick();
        assertFalse(d.isShowing());

        // A reopened dialog shows the count as 0 but still the total of 2 and the bead image
        // chosen before. getCreatedFromResId tells which drawable resource the ImageView was
        // given.
        select(a, R.id.tasbih);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("0", ((TextView) again.findViewById(R.id.numbers)).getText().toString());
        assertEquals("2", ((TextView) again.findViewById(R.id.total)).getText().toString());
        assertEquals(R.drawable.tsbih_2, shadowOf(((ImageView) again.findViewById(R.id.tasbih_imag)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Each start click raises scrollSpeed by one, from 0 to 1 and then 2, and shows the stop
     * button. Over 500 ms the page scrolls. A finger down holds the scroll still, and lifting it
     * lets scrolling resume. Stop sets the speed to 0 and relabels itself as resume, and the next
     * click restores the remembered speed of 2.
     */
    @Test public void slowAutoScrollStartsRaisesStopsAndPausesOnTouch() {
        Show_Text_Activity a = open("1").get();
        Button start = a.findViewById(R.id.startmryr), stop = a.findViewById(R.id.stoptmryr);
        start.performClick();
        assertEquals(1, a.scrollSpeed);
        assertEquals(View.VISIBLE, stop.getVisibility());
        start.performClick();
        assertEquals(2, a.scrollSpeed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        int y = Show_Text_Activity.webView.getScrollY();
        assertTrue(y > 0);
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(y, Show_Text_Activity.webView.getScrollY());
        touch(MotionEvent.ACTION_UP, 5, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(Show_Text_Activity.webView.getScrollY() > y);

        stop.performClick();
        assertEquals(0, a.scrollSpeed);
        assertEquals("استئناف التمرير", stop.getText().toString());
        stop.performClick();
        assertEquals(2, a.scrollSpeed);
        assertEquals("ايقاف التمرير", stop.getText().toString());
    }

    /**
     * In the animated mode, a finger down pauses AutoScroll.animator and lifting it resumes the
     * same animator. After a start click in the stepped mode, pausing and stopping the activity
     * leaves scrollSpeed at 0.
     */
    @Test public void fastModeAnimatorPausesWhileTouchedAndLeavingStopsScrolling() {
        ActivityController<Show_Text_Activity> c = open("1");
        Show_Text_Activity a = c.get();
        AutoScroll.startAutoScroll(a);
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        assertTrue(AutoScroll.animator.isPaused());
        touch(MotionEvent.ACTION_UP, 5, 5);
        assertFalse(AutoScroll.animator.isPaused());
        AutoScroll.animator.cancel();
        a.findViewById(R.id.startmryr).performClick();
        c.pause().stop();
        assertEquals(0, a.scrollSpeed);
    }

    /**
     * With the speed bar at 0, start leaves scrollSpeed at 0. A user drag to 5, delivered through
     * the bar's listener with fromUser true, sets the speed to 5 and switches the stop button to
     * its stop label.
     */
    @Test public void draggingTheSpeedBarStartsAndABarAtZeroStartsStill() {
        Show_Text_Activity a = open("1").get();
        SeekBar bar = a.playbackSeekBar;
        bar.setProgress(0);
        a.findViewById(R.id.startmryr).performClick();
        assertEquals(0, a.scrollSpeed);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 5, true);
        assertEquals(5, a.scrollSpeed);
        assertEquals("ايقاف التمرير", ((Button) a.findViewById(R.id.stoptmryr)).getText().toString());
    }
}
