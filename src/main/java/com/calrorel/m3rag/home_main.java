/*
 * Home screen of the app. Before any resources load it pins font scale at 1.0; on creation it
 * starts push notifications and ads (banner, interstitial, native) and wires the three image
 * buttons. The back key and the exit button path lead to a custom exit dialog whose choices are
 * handled by separate listener classes, and layout onClick methods start other screens with a
 * sound or a short delayed follow-up action.
 */
package com.calrorel.m3rag;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.onesignal.debug.LogLevel;

import app.compat.MultiAdapter;

import com.onesignal.OneSignal;

import java.io.File;

public class home_main extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public AdView adView;
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // The configuration is copied so the system's own object is not changed, and it is applied
        // here, before resources are made, so the user's system font size never scales this
        // screen's text.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_main);

        // Initialize OneSignal
        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");

        // Initialize AdMob
        MobileAds.initialize(this, new NoOpCallback());

        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.admob_hom));
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The interstitial reuses the banner's request; the loaded ad comes back through the
        // callback and not from this call.
        InterstitialAd.load(this, getResources().getString(R.string.admob_in), adRequest, new AdLoadCallback(this, 6));

        // Native ad loader
        String nativeAdUnitId = getString(R.string.admob_native_id);
        MultiAdapter nativeAdListener = new MultiAdapter(this, 14);
        AdLoader adLoader = new AdLoader.Builder(this, nativeAdUnitId).forNativeAd(nativeAdListener).build();
        adLoader.loadAd(new AdRequest.Builder().build());

        // Initialize buttons
        ((ImageButton) findViewById(R.id.exit)).setOnClickListener(new HomeButtonClickListener(this, 0));
        ((ImageButton) findViewById(R.id.sher)).setOnClickListener(new HomeButtonClickListener(this, 1));
        ((ImageButton) findViewById(R.id.rnk)).setOnClickListener(new HomeButtonClickListener(this, 2));
    }

    /**
     * Walks the tree depth-first, removing plain files and descending into directories; the result
     * is true only if every removal under the start point succeeded.
     */
    public static boolean deleteRecursively(File file) {
        boolean success = true;
        if (file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                // The recursive call sits left of &&, so it always runs: one failed child does not
                // stop the remaining children from being tried.
                success = deleteRecursively(new File(file, children[i])) && success;
            }
        } else {
            success = file.delete();
        }
        return success;
    }

    @Override
    public final void onBackPressed() {
        showExitDialog();
    }

    public void about(View view) {
        startActivity(new Intent(this, About.class));
        // The Handler is tied to this thread's looper, so the follow-up action runs on the UI
        // thread about 320 ms after the new screen is started.
        new Handler().postDelayed(new DelayedActionRunnable(this, 2), 320);
    }

    public void fahrs(View view) {
        // Plays the click sound while the next screen opens; the mode-1 follow-up is posted 256 ms
        // later.
        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.button_click);
        // The player releases itself once the click sound has played
        mediaPlayer.setOnCompletionListener(new PlayerReleaseListener());
        mediaPlayer.start();
        startActivity(new Intent(this, MainActivity.class));
        new Handler().postDelayed(new DelayedActionRunnable(this, 1), 256);
    }

    public void myapp(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(getLayoutInflater().inflate(R.layout.dialog_more_app, null));
        AlertDialog alertDialog = builder.create();
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        // The dialog's views exist only after show(), so the lookups must come after it.
        TextView exitCheck = alertDialog.findViewById(R.id.dialog_exit);
        TextView notExitCheck = alertDialog.findViewById(R.id.dialog_cancel);

        exitCheck.setOnClickListener(new MultiActionClickListener(this, 3));
        notExitCheck.setOnClickListener(new DismissDialogListener(alertDialog, 3));
    }

    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(getLayoutInflater().inflate(R.layout.dialog_exit, null));

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        TextView exitCheck = alertDialog.findViewById(R.id.dialog_exit);
        TextView notExitCheck = alertDialog.findViewById(R.id.dialog_cancel);
        TextView deleteCache = alertDialog.findViewById(R.id.dialog_delet);

        // The exit dialog shares one dialog instance between the two clear-data actions, modes 0
        // and 1, so either action can dismiss it; cancel uses the dismiss listener with mode 4.
        exitCheck.setOnClickListener(new ClearDataClickListener(this, alertDialog, 0));
        notExitCheck.setOnClickListener(new DismissDialogListener(alertDialog, 4));
        deleteCache.setOnClickListener(new ClearDataClickListener(this, alertDialog, 1));
    }

}
