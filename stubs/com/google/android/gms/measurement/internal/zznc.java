// Plain stand-in for an internal class of the Google Analytics for Firebase SDK (not served here).
package com.google.android.gms.measurement.internal;

/** A user property: zza is its name, zza() its value. */
public class zznc {

    public final String zza;
    private final Object value;

    public zznc(String zza, Object value) {
        this.zza = zza;
        this.value = value;
    }

    public Object zza() {
        return value;
    }
}
