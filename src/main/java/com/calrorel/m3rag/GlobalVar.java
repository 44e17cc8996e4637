/*
 * Keeps process-wide state on the Application, so every screen reads the same fields. onCreate
 * creates the ad manager and starts its first load before any activity exists. It then restores
 * the last page id from MyPrefs, which stays null until a page has been opened.
 */
package com.calrorel.m3rag;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: holds what the screens share while the app runs (list mode, titles of the open
 * page, the title search, the last page read, scroll positions) and the app-open ad manager.
 */
public class GlobalVar extends Application {
    // onResume of MainActivity switches on it, so it is never null
    public String pageType = "index";
    public String mainTitle;
    public String subTitle;
    public String searchText;
    public String lastReadPageId;
    /**
     * Kept only in memory, one entry per page id: a repeated put overwrites the old value, and
     * everything is lost when the process ends.
     */
    public Map<String, Integer> scrollPositions = new HashMap<>();
    public AppOpenAdManager adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        adManager = new AppOpenAdManager();
        adManager.loadAd(this);
        // Show_Text_Activity writes this key each time a page opens
        lastReadPageId = getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("lastReadPageId", null);
    }

    public void saveScrollPosition(int scrollY, String pageId) {
        scrollPositions.put(pageId, scrollY);
    }
}
