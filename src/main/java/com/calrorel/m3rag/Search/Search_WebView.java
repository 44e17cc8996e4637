/*
 * Shows one asset page in a WebView under an anchored adaptive banner ad. onCreate places a new
 * AdView in the adView container, sizes it to the screen width in dp, and loads it. It then
 * enables JavaScript, wires the back and two zoom buttons, and loads the page named by the
 * "pageId" extra. WebPageClient(this, webView, 0) becomes the WebView's client.
 */
package com.calrorel.m3rag.Search;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.calrorel.m3rag.BackClickListener;

import com.calrorel.m3rag.NoOpCallback;
import com.calrorel.m3rag.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.reader.WebPageClient;
import app.reader.WebZoomClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class Search_WebView extends AppCompatActivity{
    public FrameLayout adContainer;
    public AdView adView;
    public final int contentWidth = 260;
    public final int contentHeight = 80;
    public final int padding = 10;
    @Override
    public final void onBackPressed() {
        finish();
        super.onBackPressed();
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.search_webview);
        MobileAds.initialize(this, new NoOpCallback());
        adContainer = findViewById(R.id.adView);
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_text));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // widthPixels divided by density gives the width in dp; for example 1080 px at density 3.0
        // is 360 dp. The size must be set before loadAd.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,(int) (((float) outMetrics.widthPixels) / outMetrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        WebView webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this,3));
        // Both zoom buttons share WebZoomClickListener and differ only by code: 0 for font_big, 1
        // for font_smul.
        findViewById(R.id.font_big).setOnClickListener(new WebZoomClickListener(this,webView,0));
        findViewById(R.id.font_smul).setOnClickListener(new WebZoomClickListener(this,webView,1));
        // The extra is appended to the asset root; a missing extra turns into the text "null" in
        // the URL.
        webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("pageId"));
        webView.setWebViewClient(new WebPageClient(this,webView,0));
    }
}
