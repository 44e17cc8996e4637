/*
 * Packages a context, ad format, request and callback so that a query can be built later on
 * whatever thread runs this task. run passes the request's requestData, not the wrapper, to wm
 * together with null and 0, then calls Q on it with the stored callback.
 */
package adsquery;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.internal.ads.wm;
import com.google.android.gms.internal.measurement.j4;

import adrequest.AdRequestConfig;

/** Generates the query for an ad request off the calling thread and hands it to the callback. */
public final class QueryTask implements Runnable {

    private final Context context;
    private final AdFormat adFormat;
    private final AdRequestConfig adRequest;
    private final j4 callback;

    public QueryTask(Context context, AdFormat adFormat, AdRequestConfig adRequest, j4 callback) {
        this.context = context;
        this.adFormat = adFormat;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    @Override
    public void run() {
        new wm(context, adFormat, adRequest.requestData, null, 0).Q(callback);
    }
}
