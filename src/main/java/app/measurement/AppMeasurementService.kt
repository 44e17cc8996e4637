/*
 * Adapts a k3_2 instance to the AppMeasurementServiceBase overrides by forwarding event logging,
 * id and screen lookups, ad unit exposure timing and property queries. Most calls go through the
 * x3_2 captured in measurementManager at construction. The two property queries return empty
 * results and log a message when manager.k().A() is true or the caller is on the main thread.
 * Otherwise they hand a task to worker.u and wait up to 5000 ms on an AtomicReference, and a null
 * result counts as a timeout.
 */
package app.measurement

import android.os.Bundle
import android.os.SystemClock

import androidx.collection.ArrayMap

import com.google.android.gms.internal.ads.df1
import com.google.android.gms.measurement.internal.e3_2
import com.google.android.gms.measurement.internal.k3_2
import com.google.android.gms.measurement.internal.n2_2
import com.google.android.gms.measurement.internal.n_2
import com.google.android.gms.measurement.internal.o4_2
import com.google.android.gms.measurement.internal.p4_2
import com.google.android.gms.measurement.internal.q5_2
import com.google.android.gms.measurement.internal.x3_2
import com.google.android.gms.measurement.internal.zznc

import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

import java.util.Objects

import tasks.ConditionalUserPropertiesTask

import util.ThreadUtil

class AppMeasurementService(appMeasurement: k3_2) : AppMeasurementServiceBase() {
    @JvmField
    val appMeasurement: k3_2

    @JvmField
    val measurementManager: x3_2

    init {
        // A null argument throws NullPointerException before any field is assigned.
        Objects.requireNonNull(appMeasurement)
        this.appMeasurement = appMeasurement
        // measurementManager is read from K only once, here. Every later call reuses it except
        // logEvent, which reads appMeasurement.K again on each call.
        val manager: x3_2 = appMeasurement.K
        k3_2.c(manager)
        measurementManager = manager
    }

    override fun afterLogEvent(params: Bundle?) {
        // The timestamp is wall-clock milliseconds taken when the call is made.
        measurementManager.C(params, System.currentTimeMillis())
    }

    /**
     * The value is read directly without waiting on any thread. A stored value that is not a
     * String makes the cast throw ClassCastException.
     */
    override fun getAppInstanceId(): String? = measurementManager.s.get() as String?

    override fun logEvent(origin: String?, name: String?, params: Bundle?) {
        val manager: x3_2 = appMeasurement.K
        k3_2.c(manager)
        manager.L(origin, name, params)
    }

    override fun getGmpAppId(): String? = appMeasurement.gmpAppId

    override fun getCurrentScreenName(): String? {
        // The screen data comes through the k3_2 held in measurementManager.c, not through the
        // appMeasurement field.
        val screenService: o4_2 = (measurementManager.c as k3_2).J
        k3_2.c(screenService)
        val screen: p4_2? = screenService.e
        // When no p4_2 is stored in e, the result is null.
        screen ?: return null
        return screen.a
    }

    override fun getCurrentScreenClass(): String? {
        val screenService: o4_2 = (measurementManager.c as k3_2).J
        k3_2.c(screenService)
        val screen: p4_2? = screenService.e
        screen ?: return null
        return screen.b
    }

    override fun getConditionalUserProperties(
        packageName: String?,
        origin: String?
    ): MutableList<*>? {
        val manager = measurementManager
        val list: MutableList<*>
        // The checks run in order, A() first and then the main thread. Only a call from some other
        // thread reaches the blocking path.
        if (manager.k().A()) {
            manager.h().p.b("Cannot get conditional user properties from analytics worker thread")
            list = ArrayList<Any?>(0)
        } else if (ThreadUtil.isMainThread()) {
            manager.h().p.b("Cannot get conditional user properties from main thread")
            list = ArrayList<Any?>(0)
        } else {
            val reference = AtomicReference<Any?>()
            val worker: e3_2 = (manager.c as k3_2).w
            k3_2.e(worker)
            // Blocks for up to 5 seconds while the worker thread fills the reference
            worker.u(
                reference,
                5000L,
                "get conditional user properties",
                ConditionalUserPropertiesTask(manager, reference, packageName, origin)
            )
            // A null here after u returns means no result was stored within the wait. The caller
            // then gets an empty list, never null.
            val result = reference.get() as List<*>?
            if (result == null) {
                manager.h().p.a(null, "Timed out waiting for get conditional user properties")
                list = ArrayList<Any?>()
            } else {
                // A non-null result is passed through q5_2.j0 to build the returned list.
                list = q5_2.j0(result)
            }
        }
        return list
    }

    override fun getUserProperties(
        origin: String?,
        name: String?,
        includeInternal: Boolean
    ): MutableMap<String?, Any?>? {
        val manager = measurementManager
        val map: MutableMap<String?, Any?>
        if (manager.k().A()) {
            manager.h().p.b("Cannot get user properties from analytics worker thread")
            // Collections.emptyMap is immutable despite the MutableMap type, so put on this result
            // throws UnsupportedOperationException.
            map = Collections.emptyMap()
        } else if (ThreadUtil.isMainThread()) {
            manager.h().p.b("Cannot get user properties from main thread")
            map = Collections.emptyMap()
        } else {
            val reference = AtomicReference<Any?>()
            val worker: e3_2 = (manager.c as k3_2).w
            k3_2.e(worker)
            // Blocks for up to 5 seconds while the worker thread fills the reference
            worker.u(reference, 5000L, "get user properties", df1(manager, reference, origin, name, includeInternal))
            val list = reference.get() as List<*>?
            if (list == null) {
                val logger: n2_2 = manager.h()
                logger.p.a(includeInternal, "Timed out waiting for handle get user properties, includeInternal")
                map = Collections.emptyMap()
            } else {
                // Entries whose zza() value is null are dropped. A later entry with the same zza
                // name replaces an earlier one, so two entries named a with values 1 then 2 give
                // {a=2}.
                val properties = ArrayMap<String?, Any?>(list.size)
                @Suppress("UNCHECKED_CAST")
                for (property in list as List<zznc>) {
                    val value = property.zza()
                    if (value != null) {
                        properties.put(property.zza, value)
                    }
                }
                map = properties
            }
        }
        return map
    }

    override fun beforeLogEvent(origin: String?, name: String?, params: Bundle?) {
        // The timestamp is taken at call time, as in afterLogEvent.
        measurementManager.M(origin, name, params, true, true, System.currentTimeMillis())
    }

    override fun getMaxUserProperties(packageName: String?): Int {
        // A null or empty packageName throws IllegalArgumentException. Any other value gets the
        // same limit.
        require(!packageName.isNullOrEmpty())
        // Fixed limit, independent of the package
        return 25
    }

    override fun beginAdUnitExposure(adUnitId: String?) {
        val adExposure: n_2 = appMeasurement.m()
        // elapsedRealtime counts from boot, so begin and end times are unaffected by wall-clock
        // changes, provided endAdUnitExposure uses the same clock.
        adExposure.B(SystemClock.elapsedRealtime(), adUnitId)
    }

    override fun endAdUnitExposure(adUnitId: String?) {
        val adExposure: n_2 = appMeasurement.m()
        adExposure.y(SystemClock.elapsedRealtime(), adUnitId)
    }

    override fun generateEventId(): Long {
        val utils: q5_2 = appMeasurement.y
        k3_2.d(utils)
        // The returned id is whatever z0 yields from the q5_2 at appMeasurement.y, after it has
        // been passed to k3_2.d.
        return utils.z0()
    }
}
