// Plain stand-in for a class of Google Play services base (not served here).
package com.google.android.gms.common;

public class ConnectionResult {

    private final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getErrorCode() {
        return statusCode;
    }
}
