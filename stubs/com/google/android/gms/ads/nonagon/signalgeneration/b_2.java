// Plain stand-in for an internal class of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.common.util.concurrent.ListenableFuture;

/** A signal generator; the stand-in generates none, so S3 is left to a subclass. */
public abstract class b_2 {

    public Object e;

    public abstract Result S3(Object a, Object b, String adFormat, Object d, Object e);

    public static class Result {

        public final Step c;

        public Result(Step c) {
            this.c = c;
        }
    }

    public interface Step {

        ListenableFuture<?> b();
    }
}
