package com.calrorel.m3rag;

import android.view.View;

import com.google.android.gms.internal.ads.fl0;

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
        // The delete prompt appears only in favourite mode. Returning false leaves the long press
        // unconsumed, so the view's click listener can also run when the finger lifts.
        if (adapter.activity.globalVar.mode.equals("favorite")) {
            fl0 builder = new fl0(adapter.activity);
            androidx.appcompat.app.j_2 params = (androidx.appcompat.app.j_2) builder.e;

            params.g = params.a.getText(R.string.Delete_MessagText);
            params.c = R.mipmap.ic_launcher;
            builder.A(R.string.Delete_dilogTitle);

            // Set up the positive button (Yes)
            DeleteFavoriteDialogListener yesListener = new DeleteFavoriteDialogListener(this, 1);
            params.h = params.a.getText(R.string.dilog_yes);
            params.i = yesListener;

            // Set up the negative button (No)
            builder.x(R.string.dilog_no, new DeleteFavoriteDialogListener(this, 0));

            builder.D();
        }
        return false;
    }
}
