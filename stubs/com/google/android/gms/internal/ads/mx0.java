// Plain stand-in for an internal class of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

/** zza_9 gives a ListenableFuture. */
public interface mx0 {

    ListenableFuture<?> zza_9();
}
