// Plain stand-in for an internal class of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.internal.ads;

/** zza_9 gives a ListenableFuture; typed Object while guava's listenablefuture is not on the compile class path. */
public interface mx0 {

    Object zza_9();
}
