/*
 * Inflates the about layout and starts loading an interstitial with this screen's ad unit id and
 * an empty request. The result goes to AdLoadCallback with kind 0, and onCreate itself never
 * assigns interstitialAd.
 */
package com.calrorel.m3rag;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * About screen. It loads the interstitial that home_main's delayed action shows.
 */
public class About extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        InterstitialAd.load(this, getString(R.string.admob_in_about), new AdRequest.Builder().build(), new AdLoadCallback(this, 0));
    }
}
