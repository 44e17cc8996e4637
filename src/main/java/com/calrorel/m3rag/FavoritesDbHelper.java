/*
 * Opens or creates favorite.db at schema version 1 and creates its single table the first time.
 * AUTOINCREMENT gives each new row a higher id than any used before.
 */
package com.calrorel.m3rag;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourites database: table favorite(id, Main_title, Sub_title, page_id). The int argument
 * is ignored.
 */
public final class FavoritesDbHelper extends SQLiteOpenHelper {

    public FavoritesDbHelper(Context context, int i) {
        super(context, "favorite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favorite (id INTEGER PRIMARY KEY AUTOINCREMENT, Main_title TEXT, Sub_title TEXT, page_id TEXT)");
    }

    /**
     * With the version fixed at 1 in the constructor, no stored version is ever lower, so this
     * body is never reached.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
