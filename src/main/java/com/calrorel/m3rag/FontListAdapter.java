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

/**
 * Binds one font preview per entry of items. Each entry is cast to Integer and loaded as the
 * preview's model, so any other element type throws ClassCastException here.
 */
public final class FontListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    public FontListAdapter(Show_Text_Activity show_text_activity, ArrayList items) {
        this.context = show_text_activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder h = (FontViewHolder) holder;
        // Asset names are 1-based: position 0 opens font1.arc and position 4 opens font5.arc. The
        // row label shows the same number.
        int number = position + 1;
        String uri = "file:///android_asset/customfont/font" + number + ".arc";
        // Glide request for the preview drawable, signed with the app version and night mode
        com.bumptech.glide.g_2 requestManager = com.bumptech.glide.b_2.e(this.context);
        Integer resourceId = (Integer) this.items.get(position);
        com.bumptech.glide.f_2 request = new com.bumptech.glide.f_2(requestManager.c, requestManager, Drawable.class, requestManager.d);
        request.a0 = resourceId;
        request.c0 = true;
        ConcurrentHashMap signatureCache = i2.b_2.a;
        Context requestContext = request.V;
        String packageName = requestContext.getPackageName();
        ConcurrentHashMap versionSignatures = i2.b_2.a;
        // Keys are looked up by package name, so only the first bind for a package builds one.
        t1.d_2 versionKey = (t1.d_2) versionSignatures.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + requestContext.getPackageName(), e);
                packageInfo = null;
            }
            // If the package cannot be resolved, a random UUID is used instead of versionCode.
            // That key then differs on every process start that misses the lookup.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            i2.d_2 newKey = new i2.d_2(version);
            // putIfAbsent returns the key another thread stored first. That key wins and newKey is
            // dropped, so all callers share one key.
            versionKey = (t1.d_2) versionSignatures.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // 0x30 is Configuration.UI_MODE_NIGHT_MASK. Keeping only those bits (for example
        // UI_MODE_NIGHT_YES, 0x20) gives light and dark previews different signatures.
        int nightMode = requestContext.getResources().getConfiguration().uiMode & 0x30;
        i2.a signature = new i2.a(nightMode, versionKey);
        com.bumptech.glide.f_2 signedRequest = (com.bumptech.glide.f_2) request.q((com.bumptech.glide.request.c_2) new com.bumptech.glide.request.c_2()
                .l(signature)).d(com.bumptech.glide.load.engine.p_2.a);
        // Binding must run on the main thread. Any other thread gets IllegalArgumentException
        // before the view is touched.
        if ((Looper.myLooper() == Looper.getMainLooper() ? 1 : 0) == 0) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        ImageView iconView = h.iconView;
        com.google.android.play.core.assetpacks.o0_2.f(iconView);
        // Pick the transformation that matches the view's scale type
        com.bumptech.glide.request.a options;
        if (!com.bumptech.glide.request.a.e(signedRequest.c, 2048) && signedRequest.I && iconView.getScaleType() != null) {
            // CENTER_INSIDE and FIT_XY share one transformation, and the three FIT_ variants share
            // another. CENTER, MATRIX and other types load with signedRequest as is.
            switch (iconView.getScaleType()) {
                case CENTER_CROP:
                    options = signedRequest.clone()
                            .f(com.bumptech.glide.load.resource.bitmap.l_2.c,
                            new com.bumptech.glide.load.resource.bitmap.f_2());
                    break;
                case CENTER_INSIDE:
                    options = signedRequest.clone()
                            .f(com.bumptech.glide.load.resource.bitmap.l_2.b,
                            new com.bumptech.glide.load.resource.bitmap.g_2());
                    options.T = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = signedRequest.clone()
                            .f(com.bumptech.glide.load.resource.bitmap.l_2.a,
                            new com.bumptech.glide.load.resource.bitmap.r());
                    options.T = true;
                    break;
                case FIT_XY:
                    options = signedRequest.clone()
                            .f(com.bumptech.glide.load.resource.bitmap.l_2.b,
                            new com.bumptech.glide.load.resource.bitmap.g_2());
                    options.T = true;
                    break;
                default:
                    options = signedRequest;
                    break;
            }
        } else {
            options = signedRequest;
        }
        Class<Bitmap> bitmapClass = Bitmap.class;
        Class transcodeClass = signedRequest.X;
        g2.b_2 target;
        // Bitmap output uses target mode 0 and any Drawable subclass uses mode 1. Every other
        // class is rejected.
        if (bitmapClass.equals(transcodeClass)) {
            target = new g2.b_2(iconView, 0);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new g2.b_2(iconView, 1);
        }
        signedRequest.s(target, options, j2.g_2.a);
        h.numberView.setText(String.valueOf(number));
        iconView.setOnClickListener(new MultiActionClickListener(uri, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing true would
        // attach it twice.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_font, parent, false);
        return new FontViewHolder(view);
    }
}
