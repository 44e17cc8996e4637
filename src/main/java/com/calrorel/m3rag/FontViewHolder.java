/*
 * Holds the icon and number views of one row in a RecyclerView font list, found once per inflated
 * row so binding does not search the layout again.
 */
package com.calrorel.m3rag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FontViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView numberView;

    public FontViewHolder(View view) {
        super(view);
        this.iconView = (ImageView) view.findViewById(R.id.fontImageView);
        this.numberView = (TextView) view.findViewById(R.id.fontNumberTextView);
    }
}
