/*
 * Answers the delete prompt built by FavoriteLongClickListener: action 0 (No) does nothing, and
 * any other action deletes the favourite and refreshes the list.
 */
package com.calrorel.m3rag;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteOpenHelper;

public final class DeleteFavoriteDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final FavoriteLongClickListener owner;

    public DeleteFavoriteDialogListener(FavoriteLongClickListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: // delete_dilog_no
            {
                break;
            }
            default: //delete_dilog_yes
            {
                // Removes the row of the favorite table whose id matches the rowId of the item at
                // the long-pressed position, passed as a bound ? argument; loadFavorites then
                // rebuilds the list from the database.
                SQLiteOpenHelper helper = owner.adapter.activity.dbHelper;
                String[] selectionArgs = new String[]{owner.adapter.items.get(owner.position).rowId};
                String selection = "id = ?";
                helper.getWritableDatabase().delete("favorite", selection, selectionArgs);
                owner.adapter.activity.loadFavorites();
                break;
            }
        }
    }
}
