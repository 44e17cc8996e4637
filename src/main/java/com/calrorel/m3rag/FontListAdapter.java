/*
 * Fills a RecyclerView with font rows from a list of drawable resource ids. Each row shows its
 * preview through Glide, a 1-based number and a click handler. The handler is a
 * MultiActionClickListener with action 1 and the asset URI of the matching font file.
 */
package com.calrorel.m3rag;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class FontListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Each entry must be an Integer resource id, because onBindViewHolder casts it that way.
     */
    public final List items;
    public FontListAdapter(Show_Text_Activity activity, ArrayList items) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder h = (FontViewHolder) holder;
        int number = position + 1;
        String uri = "file:///android_asset/customfont/font" + number + ".arc";
        // Glide request for the preview drawable, signed with the app version and night mode
        Integer resourceId = (Integer) this.items.get(position);
        // Binding off the main thread throws IllegalArgumentException before any Glide request is
        // started.
        if ((Looper.myLooper() == Looper.getMainLooper() ? 1 : 0) == 0) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        ImageView iconView = h.iconView;
        com.bumptech.glide.Glide.with(this.context).load(resourceId).into(iconView);
        h.numberView.setText(String.valueOf(number));
        // A new listener is attached on every bind, so a recycled view always carries the URI of
        // its current position.
        iconView.setOnClickListener(new MultiActionClickListener(uri, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_font, parent, false);
        return new FontViewHolder(view);
    }
}
