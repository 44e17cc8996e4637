/*
 * Listener for ad SDK initialization whose completion callback ignores the status and does
 * nothing.
 */
package com.calrorel.m3rag;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpCallback implements OnInitializationCompleteListener {
        @Override // OnInitializationCompleteListener
        public final void onInitializationComplete(InitializationStatus initializationStatus) {
        }
    }
