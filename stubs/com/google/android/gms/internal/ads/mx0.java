// Plain stand-in for an internal class of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public interface mx0 {

    ListenableFuture zza_9();
}
