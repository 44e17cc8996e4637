package com.calrorel.m3rag;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Does nothing. This can be passed wherever an OnInitializationCompleteListener is required.
 */
public final class NoOpCallback2 implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
