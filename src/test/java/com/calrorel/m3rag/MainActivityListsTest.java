/*
 * Exercises MainActivity's single ListView as its contents switch between index, sub-index,
 * favourites and title-search results. The switches are driven by row clicks, long clicks, the
 * navigation drawer, the toolbar SearchView and the options menu. The GlobalVar fields pageType,
 * mainTitle, subTitle and lastReadPageId record which list is showing and what was opened, and
 * tests read them alongside the adapter count and the title TextView. Favourites live in the
 * favorite table of the activity's dbHelper database, which tests fill with SQL before opening the
 * drawer item.
 */
package com.calrorel.m3rag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Index, sub-index, favourites, title search, last read, help and close. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityListsTest {
    private MainActivity activity;
    private GlobalVar app;

    /**
     * Every test starts on the three-row index from a freshly set-up activity with the looper
     * drained.
     */
    @Before
    public void start() {
        app = (GlobalVar) RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView list() {
        return activity.findViewById(R.id.listView_main);
    }

    /**
     * Builds the row view straight from the adapter with no convertView, so no layout pass is
     * needed. Because tests call performClick on this detached TextView, row clicks depend on the
     * adapter attaching listeners to the text view itself, not on a ListView item-click listener.
     */
    private TextView row(int position) {
        return list().getAdapter().getView(position, null, list()).findViewById(R.id.textView_row_imte);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.textView_Title)).getText().toString();
    }

    /**
     * Calls the navigation callback directly with the menu item, skipping the drawer's opening and
     * animation.
     */
    private void drawer(int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(id));
    }

    /**
     * Uses bound parameters, so the Arabic titles and the page id go in unchanged. The column
     * names must match the favorite table that MainActivity and the reader query.
     */
    private void addFavorite(String main, String sub, String pageId) {
        activity.dbHelper.getWritableDatabase().execSQL(
                "INSERT INTO favorite (Main_title, Sub_title, page_id) VALUES (?, ?, ?)", new Object[]{main, sub, pageId});
    }

    /**
     * The index has three rows, and its second row opens a two-row sub-index titled with that
     * heading. Clicking a sub-index row starts Show_Text_Activity with page_id "5". Before that,
     * it stores the main title, sub title and last-read id in GlobalVar.
     */
    @Test
    public void indexRowOpensSubIndexWhoseRowOpensThePage() {
        assertEquals(3, list().getAdapter().getCount());
        assertEquals("الأَخْلَاقُ", row(1).getText().toString());
        row(1).performClick();
        assertEquals("Sup_index", app.pageType);
        assertEquals("الأَخْلَاقُ", title());
        assertEquals(2, list().getAdapter().getCount());
        assertEquals("الصَّبْرُ", row(1).getText().toString());
        row(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Show_Text_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("5", started.getStringExtra("page_id"));
        assertEquals("الأَخْلَاقُ", app.mainTitle);
        assertEquals("الصَّبْرُ", app.subTitle);
        assertEquals("5", app.lastReadPageId);
    }

    /**
     * Back from a sub-index rebuilds the three-row index instead of leaving. Only back pressed on
     * the index finishes the activity.
     */
    @Test
    public void backFromSubIndexReturnsToIndexThenLeaves() {
        row(0).performClick();
        activity.onBackPressed();
        assertEquals("index", app.pageType);
        assertEquals(activity.getString(R.string.index), title());
        assertEquals(3, list().getAdapter().getCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Favourite rows show "main | sub" in insertion order. Clicking the second row opens page 3
     * and sets subTitle. A long click returns true, meaning it was consumed, and opens a confirm
     * AlertDialog. Yes deletes the first row, and after idling the list holds only the remaining
     * one.
     */
    @Test
    public void favouritesListOpenAndDeleteOnYes() {
        addFavorite("الأَخْلَاقُ", "الصِّدْقُ", "4");
        addFavorite("فَضْلُ العِلْمِ", "نَشْرُ العِلْمِ", "3");
        drawer(R.id.nav_favorite);
        assertEquals(activity.getString(R.string.favorite), title());
        assertEquals("الأَخْلَاقُ | الصِّدْقُ", row(0).getText().toString());
        row(1).performClick();
        assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("page_id"));
        assertEquals("نَشْرُ العِلْمِ", app.subTitle);

        assertTrue(row(0).performLongClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list().getAdapter().getCount());
        assertEquals("فَضْلُ العِلْمِ | نَشْرُ العِلْمِ", row(0).getText().toString());
    }

    /**
     * No on the confirm dialog leaves the row in the table, as the direct query shows. With the
     * table emptied, opening favourites shows the empty toast and falls back to the index instead
     * of showing an empty list.
     */
    @Test
    public void favouriteKeptOnNoAndEmptyTableFallsBackToIndex() {
        addFavorite("الأَخْلَاقُ", "الصِّدْقُ", "4");
        drawer(R.id.nav_favorite);
        row(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertEquals(1, activity.dbHelper.getReadableDatabase().rawQuery("select * from favorite", null).getCount());

        activity.dbHelper.getWritableDatabase().delete("favorite", null, null);
        drawer(R.id.nav_favorite);
        assertEquals(activity.getString(R.string.favorite_is_Empty), ShadowToast.getTextOfLatestToast());
        assertEquals("index", app.pageType);
        assertEquals(3, list().getAdapter().getCount());
    }

    /**
     * A one-character query leaves the index in place. A plain query matches the diacritised sub
     * title "الصَّبْرُ", and the title reports one hit. The matched word is wrapped in an opaque
     * red ForegroundColorSpan covering exactly the diacritised title word. Clearing the query and
     * tapping the close button restores the index.
     */
    @Test
    public void titleSearchIgnoresMarksAndColoursTheHitAndCloseReturnsToIndex() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.menu_searchable).getActionView();
        searchView.setQuery("ص", false);
        assertEquals("index", app.pageType);
        assertEquals(3, list().getAdapter().getCount());

        searchView.setQuery("الصبر", false);
        assertEquals("مجموع كلمات البحث : 1", title());
        TextView hit = row(0);
        assertEquals("الأَخْلَاقُ | الصَّبْرُ", hit.getText().toString());
        Spanned text = (Spanned) hit.getText();
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFFFF0000, span.getForegroundColor());
        assertEquals("الصَّبْرُ", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());

        searchView.setQuery("", false);
        searchView.findViewById(androidx.appcompat.R.id.search_close_btn).performClick();
        assertEquals("index", app.pageType);
        assertEquals(activity.getString(R.string.index), title());
    }

    /**
     * With no last-read id in memory, the menu item only toasts. Calling GlobalVar.onCreate again
     * makes it reload lastReadPageId from MyPrefs, so the same item then opens page 6. This shows
     * that the value read back at application start drives the item.
     */
    @Test
    public void lastReadOpensThePageKeptInMyPrefsElseToasts() {
        app.lastReadPageId = null;
        shadowOf(activity).clickMenuItem(R.id.last_Read);
        assertEquals("لا يوجد صفحة تمت قراءتها مؤخراً", ShadowToast.getTextOfLatestToast());

        SharedPreferences prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        prefs.edit().putString("lastReadPageId", "6").commit();
        app.onCreate();
        shadowOf(activity).clickMenuItem(R.id.last_Read);
        assertEquals("6", shadowOf(activity).getNextStartedActivity().getStringExtra("page_id"));
    }

    /**
     * The help item shows a dialog whose message contains the help text. The Close item finishes
     * the activity.
     */
    @Test
    public void helpShowsHelpTxtAndCloseFinishes() {
        shadowOf(activity).clickMenuItem(R.id.help);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("اختر عنوانا من الفهرس"));
        shadowOf(activity).clickMenuItem(R.id.Close);
        assertTrue(activity.isFinishing());
    }
}
