// Plain stand-in for an internal class of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.internal.measurement;

/** The callback type of a query-info request. */
public interface j4 {
}
