/*
 * Supplies MainActivity's list rows from a list of PageItem, choosing each row's text from
 * globalVar.pageType. The first getView call restores the scroll position saved under "page_data".
 * When globalVar.searchText is non-empty, every match is coloured red. Matching ignores case and
 * combining marks: it runs on mark-stripped copies, and originalOffset maps the found offsets back
 * to the row text. Each row's text gets a click listener that carries its position and pageId, and
 * a long-click listener that carries its position.
 */
package com.calrorel.m3rag;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.Normalizer;
import java.util.ArrayList;

public final class PageListAdapter extends BaseAdapter {
    public final MainActivity activity;
    public ArrayList<PageItem> items = new ArrayList<>();
    // The saved position is applied for the first row bound only, so later rows bound while
    // scrolling do not pull the list back.
    public boolean positionRestored;

    public PageListAdapter(MainActivity activity, ArrayList<PageItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if items changes.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        final String rowText;

        // A fresh row is inflated on every call; the recycled view passed in is discarded.
        view = View.inflate(activity.getApplicationContext(), R.layout.row_itme, null);


        if (!positionRestored) {
        positionRestored = true;
        SharedPreferences prefsRead = activity.getSharedPreferences("page_data", Context.MODE_PRIVATE);
        int index = prefsRead.getInt("index", 0);
        int top = prefsRead.getInt("top", 0);

        // استعادة موضع التمرير
        activity.listView.setSelectionFromTop(index, top);

        // Queued on the list's message queue, so it runs after this getView call returns.
        activity.listView.post(new PostedJob(this, 14));
        }


        TextView textView = view.findViewById(R.id.textView_row_imte);

        // "favorite" and "search" show "title | subTitle", "index" shows the title, "Sup_index"
        // shows the subtitle, and any other type leaves the text null.
        if (activity.globalVar.pageType.equals("favorite") || activity.globalVar.pageType.equals("search")) {
            rowText = items.get(position).title + " | " + items.get(position).subTitle;
        } else if (activity.globalVar.pageType.equals("index")) {
            rowText = items.get(position).title;
        } else if (activity.globalVar.pageType.equals("Sup_index")) {
            rowText = items.get(position).subTitle;
        } else {
            rowText = null;
        }

        String searchTerm = activity.globalVar.searchText;
        if (searchTerm != null && !searchTerm.isEmpty()) {
            SpannableString spannable = new SpannableString(rowText);
            String lowerCaseContent = rowText.toLowerCase();
            String lowerCaseSearch = searchTerm.toLowerCase();

            // NFD splits letters from their combining marks and \p{M} then deletes the marks, so a
            // search typed without diacritics matches text that has them.
            String normalizedContent = Normalizer.normalize(lowerCaseContent, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
            String normalizedSearch = Normalizer.normalize(lowerCaseSearch, Normalizer.Form.NFD).replaceAll("\\p{M}", "");

            int pos = normalizedContent.indexOf(normalizedSearch);
            while (pos != -1) {
                // -65536 is 0xFFFF0000, opaque red, and 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                // The span ends are offsets into the stripped text, converted back to offsets into
                // the row text.
                spannable.setSpan(new ForegroundColorSpan(-65536), originalOffset(lowerCaseContent, pos),
                        originalOffset(lowerCaseContent, pos + normalizedSearch.length()), 33);
                // The search resumes after the whole match, so matches never overlap.
                pos = normalizedContent.indexOf(normalizedSearch, pos + normalizedSearch.length());
            }

            textView.setText(spannable);
        } else {
            textView.setText(rowText);
        }

        final String pageId = items.get(position).pageId;
        // The typeface is loaded again from the "font.arc" asset on each bind.
        textView.setTypeface(Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "font.arc"));

        textView.setOnClickListener(new PageClickListener(this, position, pageId));

        textView.setOnLongClickListener(new FavoriteLongClickListener(this, position));

        return view;
    }

    // Maps an offset in the mark-stripped text back to the row text: the length of the longest
    // prefix whose stripped form is no longer than the offset, so a letter keeps its marks.
    private static int originalOffset(String text, int normalizedOffset) {
        int offset = 0;
        while (offset < text.length() && PackageInfoHelper.stripAccents(text.substring(0, offset + 1)).length() <= normalizedOffset) {
            offset++;
        }
        return offset;
    }


}
