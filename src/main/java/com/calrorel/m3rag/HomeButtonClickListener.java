/*
 * One listener class serves several home buttons, told apart by the action number given at
 * construction. Sharing sends a plain-text store link for this package through a chooser titled
 * with the app name. Rating opens a market URI for the same package.
 */
package com.calrorel.m3rag;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Home's top buttons: action 0 opens the exit dialog, 1 shares the app's store link, any other
 * value opens the app's store page to rate it.
 */
public final class HomeButtonClickListener implements View.OnClickListener {
    public final home_main activity;
    public final int action;

    public HomeButtonClickListener(home_main activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.showExitDialog();
                break;
            case 1:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                activity.startActivity(Intent.createChooser(share, activity.getString(R.string.app_name)));
                break;
            default:
                // The market scheme needs an installed app that handles it; without one,
                // startActivity throws ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                break;
        }
    }
}
