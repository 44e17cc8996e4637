/*
 * Opens the page behind a tapped search result in Search_WebView. It passes the page asset path,
 * the diacritics setting and the searched word as intent extras. pageIds must hold one path per
 * result row, in row order, because the tapped position indexes it directly.
 */
package app.reader;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.calrorel.m3rag.Search.SearchActivity;
import com.calrorel.m3rag.Search.Search_WebView;

import java.util.List;

public final class SearchResultClickListener implements AdapterView.OnItemClickListener {
    public final SearchActivity activity;
    public final List pageIds;
    public final boolean ignoreDiacritics;
    public final String searchTerm;

    public SearchResultClickListener(SearchActivity activity, List pageIds, boolean ignoreDiacritics, String searchTerm) {
        this.activity = activity;
        this.pageIds = pageIds;
        this.ignoreDiacritics = ignoreDiacritics;
        this.searchTerm = searchTerm;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The position is used as an index into pageIds with no mapping. A null entry makes the
        // tap do nothing.
        String pageId = (String) this.pageIds.get(position);
        if (pageId != null) {
            // Posts SearchRunnable type 1, which shows an interstitial ad if one is loaded, 320 ms
            // after the tap while the page activity starts.
            new Handler().postDelayed(new SearchRunnable(activity, 1), 320);
            Intent intent = new Intent(activity, Search_WebView.class);
            intent.putExtra("pageId", pageId);
            intent.putExtra("ignoreDiacritics", this.ignoreDiacritics);
            intent.putExtra("searchTerm", this.searchTerm);
            activity.startActivity(intent);
        }
    }
}
