/*
 * Exercises the text search screen and the page viewer it opens, against the app's bundled HTML
 * pages. SearchActivity is always reached through MainActivity's search_all item, and
 * Search_WebView through a result row, each built from the intent the previous activity really
 * started, so extras are checked as the app sends them. Because the search runs after a delay, the
 * helper advances the main looper by 300 ms. Results are read as adapter items joined by '|'. The
 * WebView shadow's last loaded URL shows both the page and any javascript: URL injected into it.
 */
package com.calrorel.m3rag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;

import com.calrorel.m3rag.Search.SearchActivity;
import com.calrorel.m3rag.Search.Search_WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    /** SearchActivity as MainActivity's search_all menu item starts it. */
    private static SearchActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.search_all));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, started).setup().get();
    }

    /** Types the term, sets the options, taps search and lets the delayed search run. */
    private static void search(SearchActivity a, String term, boolean ignoreMarks, boolean full) {
        a.searchInput.setText(term);
        a.ignoreDiacriticsBox.setChecked(ignoreMarks);
        a.showFullContentBox.setChecked(full);
        a.findViewById(R.id.searchButton).performClick();
        // The search is posted with a delay behind a progress dialog; without this advance the
        // list would still be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static String rows(SearchActivity a) {
        ListAdapter adapter = a.resultsList.getAdapter();
        StringBuilder sb = new StringBuilder();
        // Before any search the adapter is null and this returns an empty string; rows A and B
        // give A|B|.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) sb.append(adapter.getItem(i)).append('|');
        return sb.toString();
    }

    /** Opens the result row as the list's tap does, then that page in Search_WebView. */
    private static Search_WebView openRow(SearchActivity a, int row) {
        // A null view is passed, so the item-click handler must choose the page from the position
        // alone.
        a.resultsList.performItemClick(null, row, row);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Search_WebView.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Search_WebView.class, intent).setup().get();
    }

    private static String url(Search_WebView w) {
        return shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static void pageFinished(Search_WebView w) {
        WebView webView = w.findViewById(R.id.webView);
        // The shadow never calls the WebViewClient itself, so the end of the page load is
        // simulated here; the client's reaction shows up as the next loaded URL.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url(w));
    }

    // --- SearchActivity

    @Test public void searchShowsProgressThenOneSnippetRowPerPageAndCounts() {
        SearchActivity a = open();
        // The spaces around the term are trimmed, as the one-letter test also shows, where " ك "
        // counts as a single letter.
        a.searchInput.setText("  كتاب ");
        a.findViewById(R.id.searchButton).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog appears as soon as search is tapped and hides once the delayed
        // search completes.
        assertTrue(progress.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(progress.isShowing());
        assertEquals(2, a.resultsList.getAdapter().getCount());
        String rows = rows(a);
        assertTrue(rows, rows.contains("ومن أحب كتاب العلم") && rows.contains("والكتاب الجيد"));
        // Without full content a row holds only a snippet around the match, so text elsewhere on a
        // matching page is absent; the next test finds it with full content on.
        assertFalse(rows, rows.contains("زَكَاةُ العِلْمِ"));
        assertEquals("مجموع الكلمات المطابقة: 2       عدد الصفحات: 2", a.statusText.getText().toString());
    }

    @Test public void fullContentRowHoldsTheWholePage() {
        SearchActivity a = open();
        search(a, "كتاب", false, true);
        assertTrue(rows(a).contains("زَكَاةُ العِلْمِ نَشْرُهُ"));
        assertTrue(rows(a).contains("طَلَبُ العِلْمِ"));
    }

    @Test public void termWithMarksOnlyIsFoundWhenDiacriticsAreIgnored() {
        SearchActivity a = open();
        // The unmarked term matches nothing in the marked page text until diacritics are ignored,
        // which then gives 4 matches across 2 pages.
        search(a, "الصبر", false, false);
        assertEquals("لا توجد نتائج مطابقة", a.statusText.getText().toString());
        assertEquals("", rows(a));
        search(a, "الصبر", true, false);
        assertEquals(2, a.resultsList.getAdapter().getCount());
        assertTrue(rows(a), rows(a).contains("بالصبر علي القراءة"));
        assertEquals("مجموع الكلمات المطابقة: 4       عدد الصفحات: 2", a.statusText.getText().toString());
    }

    @Test public void oneLetterSetsTheErrorAndDoesNotSearch() {
        SearchActivity a = open();
        search(a, " ك ", false, false);
        assertEquals("الرجاء إدخال حرفين على الأقل", a.searchInput.getError().toString());
        // A term that is too short is stopped before the progress dialog and leaves the adapter
        // null.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", a.statusText.getText().toString());
        assertNull(a.resultsList.getAdapter());
    }

    @Test public void resetClearsFieldStatusAndList() {
        SearchActivity a = open();
        search(a, "العلم", false, false);
        assertTrue(a.resultsList.getAdapter().getCount() > 0);
        a.findViewById(R.id.resetButton).performClick();
        assertEquals("", a.searchInput.getText().toString());
        assertEquals("", a.statusText.getText().toString());
        // Reset leaves an empty adapter in place rather than removing it.
        assertEquals(0, a.resultsList.getAdapter().getCount());
    }

    @Test public void backLeavesAndNotesDialogOpens() {
        SearchActivity a = open();
        ((ViewGroup) a.findViewById(R.id.back).getParent()).getChildAt(1).performClick();
        // The notes button is reached as the second child of the back button's parent.
        AlertDialog notes = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notes.isShowing());
        assertTrue(shadowOf(notes).getMessage().toString().contains("تجاهل علامات التشكيل"));
        notes.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        a.findViewById(R.id.back).performClick();
        // Back finishes only after a posted delay, so the looper is advanced before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(a.isFinishing());
    }

    // --- Search_WebView

    @Test public void rowOpensItsPageWhichMarksTheTermAndStepsBothWays() {
        SearchActivity a = open();
        search(a, "كتاب", false, false);
        Search_WebView w = openRow(a, 1);
        // Row 1 of this search is page 3; the path and term travel as string extras and the option
        // as a boolean.
        assertEquals("html/page_3.htm", w.getIntent().getStringExtra("pageId"));
        assertEquals("كتاب", w.getIntent().getStringExtra("searchTerm"));
        assertFalse(w.getIntent().getBooleanExtra("ignoreDiacritics", true));
        assertEquals("file:///android_asset/html/page_3.htm", url(w));
        pageFinished(w);
        // After the load, the injected script embeds the term and wraps the matches in highlight
        // spans.
        assertTrue(url(w), url(w).contains("var searchTerm = 'كتاب'") && url(w).contains("class=\"highlight\""));
        w.findViewById(R.id.next_word).performClick();
        // Next and previous load scripts that jump to a highlight below or above the current
        // scroll position.
        assertTrue(url(w).contains("offsetTop > window.scrollY"));
        w.findViewById(R.id.prev_word).performClick();
        assertTrue(url(w).contains("offsetTop < window.scrollY"));
        assertEquals(View.VISIBLE, w.findViewById(R.id.prev_word).getVisibility());
    }

    @Test public void withDiacriticsIgnoredThePageUsesFindAndNextOnly() {
        SearchActivity a = open();
        search(a, "الصبر", true, false);
        Search_WebView w = openRow(a, 1);
        assertEquals("file:///android_asset/html/page_5.htm", url(w));
        pageFinished(w);
        String find = "javascript:(function() { var searchTerm = 'الصبر';window.find(searchTerm);})()";
        assertEquals(find, url(w));
        // With diacritics ignored the page relies on window.find instead of highlights, and only
        // the next button is offered.
        assertEquals(View.GONE, w.findViewById(R.id.prev_word).getVisibility());
        ((WebView) w.findViewById(R.id.webView)).loadUrl("about:blank");
        w.findViewById(R.id.next_word).performClick();
        assertEquals(find, url(w));

        SearchActivity b = open();
        search(b, "على القراءة", true, false);
        assertEquals("مجموع الكلمات المطابقة: 1       عدد الصفحات: 1", b.statusText.getText().toString());
        assertEquals("file:///android_asset/html/page_1.htm", url(openRow(b, 0)));
    }

    @Test public void eachRowOpensThePageOfItsSnippetWhenAPageAddsNoRow() {
        // Page 4 finds the term twice in one window, so it adds no row and no path.
        SearchActivity a = open();
        // Row 2 must be the snippet from page 5, and each row must open the page its own snippet
        // came from, so the row-to-page mapping stays aligned past the page that added nothing.
        search(a, "ي ال", true, false);
        assertEquals("مجموع الكلمات المطابقة: 4       عدد الصفحات: 4", a.statusText.getText().toString());
        assertTrue(rows(a), rows(a).split("\\|")[2].contains("الصبر مفتاح الفرج"));
        int[] pages = {1, 2, 5, 6};
        for (int row = 0; row < 4; row++) {
            assertEquals("file:///android_asset/html/page_" + pages[row] + ".htm", url(openRow(a, row)));
        }
    }

    @Test public void zoomStepsByTenBetween80And260AndBackLeaves() {
        SearchActivity a = open();
        search(a, "كتاب", false, false);
        Search_WebView w = openRow(a, 0);
        WebView webView = w.findViewById(R.id.webView);
        int start = webView.getSettings().getTextZoom();
        w.findViewById(R.id.font_big).performClick();
        assertEquals(start + 10, webView.getSettings().getTextZoom());
        for (int i = 0; i < 30; i++) w.findViewById(R.id.font_big).performClick();
        // Thirty more clicks would pass 260, so the zoom stops there; thirty clicks down from 260
        // would reach -40, but the zoom stops at 80.
        assertEquals(260, webView.getSettings().getTextZoom());
        for (int i = 0; i < 30; i++) w.findViewById(R.id.font_smul).performClick();
        assertEquals(80, webView.getSettings().getTextZoom());
        w.findViewById(R.id.back).performClick();
        assertTrue(w.isFinishing());
    }
}
