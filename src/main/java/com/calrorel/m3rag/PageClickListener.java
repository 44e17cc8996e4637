/*
 * Turns a tap on a row of the home list into navigation, using adapter.activity.globalVar as
 * shared state: pageType picks the branch, and the ids and titles written there are what the
 * reading screen and later taps see. The row is read from adapter.items by position when the tap
 * happens, not when the row was bound.
 */
package com.calrorel.m3rag;

import android.content.Intent;
import android.view.View;

/**
 * Branches on globalVar.pageType, which must be non-null. In "index", a tap switches to "Sup_index"
 * and loads the sub-index for the tapped title. In "Sup_index", "favorite" and "search", it opens
 * Show_Text_Activity. In any other mode it does nothing.
 */
public final class PageClickListener implements View.OnClickListener {
    public final PageListAdapter adapter;
    /**
     * If adapter.items is replaced after binding, this index refers to the current list.
     */
    public final int position;
    public final String pageId;

    public PageClickListener(PageListAdapter adapter, int position, String pageId) {
        this.adapter = adapter;
        this.position = position;
        this.pageId = pageId;
    }


    @Override
    public final void onClick(View view) {
        // pageType changes before loadSupIndex runs, so rows loaded for the sub-index take the
        // Sup_index branch when tapped.
        if (adapter.activity.globalVar.pageType.equals("index")) {
            adapter.activity.globalVar.pageType = "Sup_index";
            adapter.activity.titleView.setText(adapter.items.get(position).title);
            adapter.activity.globalVar.mainTitle = adapter.items.get(position).title;
            adapter.activity.loadSupIndex(adapter.items.get(position).title);
        } else {
            // In Sup_index mode, mainTitle keeps the value set by the index tap that led here;
            // favourite and search taps have no such tap before them, so they copy mainTitle from
            // the item.
            if (adapter.activity.globalVar.pageType.equals("Sup_index")) {
                // lastReadPageId comes from the item at position, while the "page_id" extra
                // carries the pageId given to the constructor.
                adapter.activity.globalVar.lastReadPageId = adapter.items.get(position).pageId;
                adapter.activity.globalVar.subTitle = adapter.items.get(position).subTitle;
                Intent intent = new Intent(adapter.activity, Show_Text_Activity.class);
                intent.putExtra("page_id", pageId);
                adapter.activity.startActivity(intent);
            } else {
                if (adapter.activity.globalVar.pageType.equals("favorite")) {
                    adapter.activity.globalVar.lastReadPageId = adapter.items.get(position).pageId;
                    adapter.activity.globalVar.mainTitle = adapter.items.get(position).title;
                    adapter.activity.globalVar.subTitle = adapter.items.get(position).subTitle;
                    Intent intent = new Intent(adapter.activity, Show_Text_Activity.class);
                    intent.putExtra("page_id", pageId);
                    adapter.activity.startActivity(intent);
                } else {
                    if (adapter.activity.globalVar.pageType.equals("search")) {
                        adapter.activity.globalVar.lastReadPageId = adapter.items.get(position).pageId;
                        adapter.activity.globalVar.mainTitle = adapter.items.get(position).title;
                        adapter.activity.globalVar.subTitle = adapter.items.get(position).subTitle;
                        Intent intent = new Intent(adapter.activity, Show_Text_Activity.class);
                        intent.putExtra("page_id", pageId);
                        adapter.activity.startActivity(intent);
                    }
                }
            }
        }
    }
}
