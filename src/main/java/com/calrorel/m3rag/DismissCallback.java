/*
 * Callback run when an app-open ad is dismissed or fails to show.
 */
package com.calrorel.m3rag;

public interface DismissCallback {

    void onDismiss();
}
