/*
 * Static helpers used across the app. Some wrap one-line platform calls for futures, time zones,
 * pointer icons and calendars, some read the push-id entry from a map, and one builds a comparator
 * from two function objects.
 */
package com.calrorel.m3rag;

import android.content.Context;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.view.PointerIcon;

import com.google.android.gms.measurement.internal.w3_2;
import com.google.android.gms.measurement.internal.z3_2;

import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public abstract class AppUtils {
    public static void cancelFuture(CompletableFuture completableFuture) {
        // For a CompletableFuture the interrupt flag has no effect, so passing false changes
        // nothing; dependents still complete with a CancellationException.
        completableFuture.cancel(false);
    }

    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static PointerIcon getWaitPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_WAIT);
    }

    public static Object getOneSignalId(Map map) {
        // With null as the default, an absent key and a key mapped to null both give null.
        return map.getOrDefault("onesignal_id", null);
    }

    public static Comparator nameComparator() {
        return Comparator.comparing(w3_2.a, z3_2.c);
    }

    public static void setDayOfMonth(Calendar calendar, int dayOfMonth) {
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    }

    public static void completeWithNull(CompletableFuture completableFuture) {
        // The future completes with the Kotlin Unit singleton rather than a Java null.
        completableFuture.complete(kotlin.Unit.INSTANCE);
    }

    public static void completeWithValue(CompletableFuture completableFuture, Object obj) {
        completableFuture.complete(obj);
    }

    public static void failWith(CompletableFuture completableFuture, Throwable th) {
        completableFuture.completeExceptionally(th);
    }
}
