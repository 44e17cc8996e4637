/*
 * Immutable row data: the four strings are set once in the constructor, and nothing here rejects
 * null.
 */
package com.calrorel.m3rag;

/**
 * One row of MainActivity's lists: rowId is the favorite table's id (empty elsewhere), pageId the
 * page's id in data.xml.
 */
public final class PageItem {
    public final String rowId;
    public final String pageId;
    public final String title;
    public final String subTitle;

    public PageItem(String rowId, String pageId, String title, String subTitle) {
        this.rowId = rowId;
        this.pageId = pageId;
        this.title = title;
        this.subTitle = subTitle;
    }
}
