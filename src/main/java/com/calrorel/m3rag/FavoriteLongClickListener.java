package com.calrorel.m3rag;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Long click listener for deleting favorite pages
public final class FavoriteLongClickListener implements View.OnLongClickListener {
    public final PageListAdapter adapter;
    public final int position;

    public FavoriteLongClickListener(PageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public final boolean onLongClick(View view) {
        // The delete prompt appears only in favourite mode, and then the long press is consumed,
        // so the row's click listener does not also open the page when the finger lifts.
        if (adapter.activity.globalVar.pageType.equals("favorite")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);

            builder.setMessage(R.string.Delete_MessagText);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.Delete_dilogTitle);

            // Set up the positive button (Yes)
            DeleteFavoriteDialogListener yesListener = new DeleteFavoriteDialogListener(this, 1);
            builder.setPositiveButton(R.string.dilog_yes, yesListener);

            // Set up the negative button (No)
            builder.setNegativeButton(R.string.dilog_no, new DeleteFavoriteDialogListener(this, 0));

            builder.show();
            return true;
        }
        return false;
    }
}
