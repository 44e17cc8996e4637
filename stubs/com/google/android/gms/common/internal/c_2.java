// Plain stand-in for a class of Google Play services base (not served here).
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public interface c_2 {

    void onConnectionFailed(ConnectionResult connectionResult);
}
