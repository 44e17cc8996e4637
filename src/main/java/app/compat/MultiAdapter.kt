/*
 * Implements many unrelated callback, factory and loader interfaces in one class, choosing
 * behaviour by the integer kind and casting the shared target to whatever type each role needs.
 * Secondary constructors fix the kind for some targets (10 for a WorkDatabase, 15 for a wrapped
 * descriptor, 4 for an AdapterOwner), while the Int constructor lets the companion build a default
 * target for that kind. Each override assumes its own target type, so calling a method meant for
 * another kind fails at the cast. The font methods pick the style entry nearest to a request, load
 * it through a temporary file, and record native typeface handles in a ConcurrentHashMap target.
 */
package app.compat

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.MenuItem
import android.view.View

import com.calrorel.m3rag.MultiCallback
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.view.menu.BaseMenuPresenter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.impl.WorkDatabase

import com.calrorel.m3rag.R
import com.calrorel.m3rag.home_main
import com.calrorel.m3rag.DismissCallback
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.mx0
import com.google.android.gms.internal.ads.n5_2
import com.google.android.gms.internal.ads.uq
import com.google.android.gms.internal.ads.zzanj
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.common.util.concurrent.ListenableFuture

import com.bumptech.glide.manager.RequestManagerFragment

import adrequest.RequestExtras

import async.TaskContinuation
import async.TaskHandle
import async.TaskRecord

import accessibility.ViewCommand

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder

import taskutil.TaskFactory

import com.google.android.ads.nativetemplates.NativeTemplateStyle


import connection.ConnectionFailureHandler


import datafetch.AssetStreamFetcher
import datafetch.DescriptorRewinder
import fetch.DataFetcher
import rewind.DataRewinder
import fetch.UriFetcher

import modelload.AssetLoader
import modelload.AssetStreamFactory
import model.BytesConverter
import model.UriLoader
import model.ModelLoader
import model.LoaderFactory
import model.LoaderRegistry
import model.UriFetcherFactory

import androidx.core.content.res.FontResourcesParserCompat

import androidx.core.provider.FontsContractCompat

import typeface.StyleExtractor
import typeface.TypefaceRegistry

import library.version.TypedHolder

import adrequest.AdRequestConfig

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import androidx.core.graphics.TypefaceCompatUtil

/**
 * Adapter whose behaviour is chosen by [kind]; [target] is the object it works on.
 */
open class MultiAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : MenuBuilder.Callback,
    MenuPresenter.Callback,
    ViewCommand,
    NativeAd.OnNativeAdLoadedListener,
    DataRewinder,
    LoaderFactory,
    AssetStreamFactory,
    BytesConverter,
    UriFetcherFactory,
    n5_2,
    mx0,
    com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener,
    TaskContinuation {

    constructor(workDatabase: WorkDatabase) : this(workDatabase, 10)

    /**
     * The descriptor is wrapped in a DescriptorRewinder at construction, so rewindAndGet can cast
     * the target back to that type; kind 15 marks this role.
     */
    constructor(descriptor: ParcelFileDescriptor) : this(DescriptorRewinder(descriptor), 15)

    constructor(owner: AdapterOwner) : this(owner, 4)

    /**
     * The kind both selects the target built by createTarget and is kept as kind, so
     * MultiAdapter(21) carries a fresh NativeTemplateStyle and MultiAdapter(13) a day-of-month
     * SimpleDateFormat.
     */
    constructor(i: Int) : this(createTarget(i), i)

    /**
     * Delegates to the wrapped rewinder; only adapters built from a ParcelFileDescriptor pass the
     * cast.
     */
    final override fun rewindAndGet(): ParcelFileDescriptor {
        return (target as DescriptorRewinder).rewind()
    }

    /**
     * Forwards to the presenter's own callback; with no callback set the null-checked call yields
     * null, and the comparison with true turns that into false, so the submenu is not reported as
     * handled.
     */
    final override fun onOpenSubMenu(menuBuilder: MenuBuilder): Boolean {
        val callback: MenuPresenter.Callback? = (target as BaseMenuPresenter).callback
        return callback?.onOpenSubMenu(menuBuilder) == true
    }

    /**
     * Always returns false, so no item selection is claimed as handled by this adapter.
     */
    final override fun onMenuItemSelected(menuBuilder: MenuBuilder, menuItem: MenuItem): Boolean {
        return false
    }

    final override fun onMenuModeChange(menuBuilder: MenuBuilder) {
    }

    final override fun cleanup() {
    }

    /**
     * Closing a submenu first closes its whole root menu, passing false, and only then is the
     * presenter's callback, if one is set, told which menu closed.
     */
    final override fun onCloseMenu(menuBuilder: MenuBuilder, boolean: Boolean) {
        if (menuBuilder is SubMenuBuilder) {
            menuBuilder.rootMenu.close(false)
        }
        (target as BaseMenuPresenter).callback?.onCloseMenu(menuBuilder, boolean)
    }

    /**
     * Kind 7 treats the target as a DrawerLayout and closes an open drawer; every other kind
     * treats it as a SwipeDismissBehavior and dismisses the view. A true result means the action
     * ran.
     */
    final override fun perform(view: View): Boolean {
        if (kind == 7) {
            val drawerLayout = target as DrawerLayout
            // Declined when the drawer is locked open (mode 2) for the view.
            if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
                drawerLayout.closeDrawer(view)
                return true
            }
            return false
        } else {
            @Suppress("UNCHECKED_CAST")
            val swipeDismissBehavior = target as SwipeDismissBehavior<View>
            // Dismissal happens at once: the view is made fully transparent and the listener is
            // notified with no animation in between; a missing listener is skipped, but the method
            // still returns true.
            if (swipeDismissBehavior.canSwipeDismissView(view)) {
                val isRtl = 1 == ViewCompat.getLayoutDirection(view)
                val width = view.width
                view.alpha = 0.0f
                swipeDismissBehavior.listener?.onDismiss(view)
                return true
            }
            return false
        }
    }

    final override fun teardown() {
    }

    final override fun toString(): String {
        return when (kind) {
            // Only kind 19 adds the fragment; target must then be a RequestManagerFragment.
            19 -> {
                super.toString() + "{fragment=" + (target as RequestManagerFragment) + "}"
            }

            else -> super.toString()
        }
    }

    /**
     * Any byte array becomes an InputStream over the same bytes; an empty array gives a stream
     * that reports end of data on the first read.
     */
    final override fun convert(bytes: ByteArray): Any {
        return ByteArrayInputStream(bytes)
    }

    /**
     * Declares InputStream as the data type, matching the stream that convert returns.
     */
    final override fun getDataClass(): Class<out InputStream?> {
        return InputStream::class.java
    }

    /**
     * The target must be a ContentResolver; each call makes a new UriFetcher for the given uri.
     */
    final override fun createFetcher(uri: Uri): DataFetcher {
        return UriFetcher(target as ContentResolver, uri, 1)
    }

    /**
     * Each call builds a new AdRequestConfig that receives this adapter.
     */
    fun createTracker(): AdRequestConfig = AdRequestConfig(this)

    /**
     * Asks the target for signals in the BANNER ad format, passing one of its own fields first and
     * null for the remaining arguments, and returns the future reached through the result.
     */
    final override fun zza_9(): ListenableFuture<*>? {
        val signalGenerator =
            target as com.google.android.gms.ads.nonagon.signalgeneration.b_2
        val signalResult =
            signalGenerator.S3(
                signalGenerator.e,
                null,
                AdFormat.BANNER.name,
                null,
                null,
            )
        return signalResult.c.b()
    }

    /**
     * The target must be a RequestExtras, as built for kind 22. The bundle is stored under the
     * AdMobAdapter class name, so a later call replaces an earlier bundle. When _emulatorLiveAds
     * is true, the test device that createTarget added is removed again; a missing key reads as
     * false and leaves the list as it is.
     */
    fun storeAdMobExtras(bundle: Bundle) {
        val extras = target as RequestExtras
        val name: String = AdMobAdapter::class.java.name
        extras.networkExtras.putBundle(name, bundle)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java &&
            bundle.getBoolean("_emulatorLiveAds")
        ) {
            extras.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    final override fun f(zzanj: zzanj) {
        (target as uq).c(zzanj)
    }

    /**
     * A new fetcher is built on every call from the given manager and path; the target is not
     * used.
     */
    final override fun buildFetcher(assetManager: AssetManager, path: String): AssetStreamFetcher {
        val fetcher =
            AssetStreamFetcher(assetManager, path, 0)
        return fetcher
    }

    /**
     * Failures are handed straight to the target, which must be a ConnectionFailureHandler.
     */
    final override fun onConnectionFailed(connectionResult: ConnectionResult) {
        (target as ConnectionFailureHandler).onConnectionFailed(connectionResult)
    }

    /**
     * Both loaders get this adapter as a collaborator; the registry argument is not consulted.
     */
    final override fun build(registry: LoaderRegistry?): ModelLoader =
        when (kind) {
            // Kind 16 needs an AssetManager target; every other kind gets a UriLoader.
            16 -> {
                AssetLoader(target as AssetManager, this)
            }

            else -> {
                UriLoader(this)
            }
        }

    /**
     * Kind 27 may replace a failed, non-cancelled task that carries an ApiException, choosing by
     * status code; successful tasks, cancelled tasks and other failures are returned unchanged.
     * Every other kind ignores the task and completes with a copy of the target collection.
     */
    final override fun then(task: TaskHandle): Any? {
        when (kind) {
            27 -> {
                val appSetClient = target as com.google.android.gms.internal.appset.h_2
                var result: TaskHandle = task
                if (!task.isSuccessful) {
                    // Every failed task that reaches this point must be a TaskRecord for the cast
                    // to succeed.
                    if (!(task as TaskRecord).canceled) {
                        val exception = task.exception
                        if (exception is ApiException) {
                            // 43000 and 15 become failed tasks carrying a fixed message, while
                            // 43001 to 43003 and 17 are replaced by a task obtained from the
                            // target; any other code keeps the original task.
                            when (exception.statusCode) {
                                43000 -> {
                                    result =
                                        TaskFactory.forException(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                                }

                                43001, 43002, 43003, 17 -> {
                                    result = appSetClient.b.a()
                                }

                                15 -> {
                                    result =
                                        TaskFactory.forException(Exception("The operation to get app set ID timed out. Please try again later."))
                                }

                                else -> {}
                            }
                        }
                    }
                }
                return result
            }

            else -> {
                // The copy is a snapshot, so later changes to the target collection do not reach
                // the result; for example, a kind-20 adapter yields a completed task that holds
                // the current elements of its ArrayList.
                val arrayList: ArrayList<Any?> = ArrayList()
                @Suppress("UNCHECKED_CAST")
                arrayList.addAll(target as Collection<Any?>)
                val result = TaskFactory.forResult(arrayList)
                return result
            }
        }
    }

    /**
     * The target must be a home_main screen with a TemplateView at native_ad_1; if the view is
     * missing, the !! throws before anything is shown.
     */
    final override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // A fresh kind-21 adapter is built only for its default NativeTemplateStyle.
        val style = MultiAdapter(21).target as NativeTemplateStyle
        val view = (target as home_main).findViewById<TemplateView>(R.id.native_ad_1)!!

        view.setStyles(style)
        view.setNativeAd(nativeAd)
        // The view is shown only after style and ad are set.
        view.setVisibility(View.VISIBLE)
    }

    companion object {
        /** Builds the initial [target] for constructors that take only a kind. */
        private fun createTarget(i: Int): Any =
            when (i) {
                20 -> ArrayList<Any>()
                21 -> NativeTemplateStyle()
                13 -> SimpleDateFormat("d", Locale.getDefault())
                // This is the same test device that storeAdMobExtras can remove again.
                22 -> RequestExtras().apply { testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB") }
                // The builder picks the implementation for the SDK level itself.
                6 -> WindowInsetsCompat.Builder()
                else -> {
                    ConcurrentHashMap<Any, Any>()
                }
            }

        /**
         * Picks the entry closest to the requested style: bit 0 asks for bold
         * (weight 700 instead of 400), bit 1 for italic.
         */
        @JvmStatic
        fun selectBestMatch(
            fonts: Array<out Any?>,
            style: Int,
            extractor: StyleExtractor,
        ): Any? {
            // Weight distance counts double and an italic mismatch counts 1. For style 3 (bold
            // italic), an upright 700 scores 0*2+1 = 1 and an italic 600 scores 100*2+0 = 200, so
            // the upright bold wins.
            val targetWeight = if ((style and 1) == 0) 400 else 700
            val italic = (style and 2) != 0
            var best: Any? = null
            var bestScore = Int.MAX_VALUE
            for (font in fonts) {
                val score = Math.abs(extractor.getWeight(font) - targetWeight) * 2 +
                    (if (extractor.isItalic(font) == italic) 0 else 1)
                // Only a strictly lower score replaces the current best, so ties keep the earlier
                // entry; an empty array returns null.
                if (best == null || bestScore > score) {
                    best = font
                    bestScore = score
                }
            }
            return best
        }

        /** Reads the native handle of [typeface]; 0 when it is missing or unreadable. */
        @JvmStatic
        fun getNativeInstance(typeface: Typeface?): Long {
            if (typeface == null) {
                return 0L
            }
            try {
                // The handle is read by reflection from the non-public native_instance field. If
                // that field is missing or access is refused, the error is logged and 0 is
                // returned, which callers read as no handle; other exceptions are not caught.
                val declaredField: Field = Typeface::class.java.getDeclaredField("native_instance")
                declaredField.isAccessible = true
                return (declaredField.get(typeface) as Number).toLong()
            } catch (e: NoSuchFieldException) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
                return 0L
            } catch (e: IllegalAccessException) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
                return 0L
            }
        }
    }

    /**
     * Picks the family entry nearest to style i, builds its typeface through
     * TypefaceRegistry.impl, caches it under a key that includes i, and maps its native handle to
     * fontFamily in the target map. An empty family returns null, and the map is written only when
     * a typeface was made and its handle reads as non-zero.
     */
    open fun createFromFontFamily(
        context: Context,
        fontFamily: FontResourcesParserCompat.FontFamilyFilesResourceEntry,
        resources: Resources,
        i: Int,
    ): Typeface? {
        val bestFont: FontResourcesParserCompat.FontFileResourceEntry? =
            selectBestMatch(
                fontFamily.entries,
                i,
                TypedHolder(this, 6),
            ) as FontResourcesParserCompat.FontFileResourceEntry?
        if (bestFont == null) {
            return null
        }
        val typeface: Typeface? =
            TypefaceRegistry.impl.createFromResource(
                context,
                resources,
                bestFont.resourceId,
                bestFont.fileName,
                i,
            )
        if (typeface != null) {
            val key: String =
                TypefaceRegistry.resourceKey(
                    resources,
                    bestFont.resourceId,
                    bestFont.fileName,
                    0,
                    i,
                )
            TypefaceRegistry.cache.put(key, typeface)
        }
        val instance: Long = getNativeInstance(typeface)
        if (instance != 0L) {
            @Suppress("UNCHECKED_CAST")
            (target as ConcurrentHashMap<Any, Any>).put(instance, fontFamily)
        }
        return typeface
    }

    /**
     * Returns null for an empty array; otherwise the nearest font is opened through the content
     * resolver and turned into a typeface by way of a temporary file. An IOException gives null,
     * and the finally block closes the stream whether or not loading succeeded.
     */
    open fun createFromFontFiles(
        context: Context,
        fonts: Array<FontsContractCompat.FontInfo>,
        i: Int,
    ): Typeface? {
        if (fonts.size < 1) {
            return null
        }
        // The !! cannot fail here, since the array is non-empty with non-null elements and
        // selectBestMatch then returns one of them.
        val fontFile: FontsContractCompat.FontInfo = findBestFontFile(i, fonts)!!
        var inputStream: InputStream? = null
        try {
            val contentResolver: ContentResolver = context.contentResolver
            inputStream = contentResolver.openInputStream(fontFile.uri)
            return createFromStream(context, inputStream)
        } catch (e: IOException) {
            return null
        } finally {
            TypefaceCompatUtil.closeQuietly(inputStream)
        }
    }

    /**
     * Typeface.createFromFile needs a path, so the stream is first copied to a temporary file. No
     * temporary file, a failed copy or a RuntimeException while loading all give null, and once
     * the file exists it is deleted on every path.
     */
    open fun createFromStream(
        context: Context,
        inputStream: InputStream?,
    ): Typeface? {
        val tempFile: File = TypefaceCompatUtil.getTempFile(context) ?: return null
        try {
            if (!TypefaceCompatUtil.copyToFile(tempFile, inputStream)) {
                return null
            }
            return Typeface.createFromFile(tempFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            tempFile.delete()
        }
    }

    /**
     * Takes the same temporary-file route as createFromStream, but copies the resource with id i
     * instead of a stream.
     */
    open fun createFromResource(
        context: Context,
        resources: Resources,
        i: Int,
        path: String?,
        style: Int,
    ): Typeface? {
        val tempFile: File = TypefaceCompatUtil.getTempFile(context) ?: return null
        try {
            if (!TypefaceCompatUtil.copyToFile(
                    tempFile,
                    resources,
                    i,
                )
            ) {
                return null
            }
            return Typeface.createFromFile(tempFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            tempFile.delete()
        }
    }

    /**
     * Scores fonts with a MultiCallback over this adapter as the StyleExtractor; the cast holds
     * because the result is one of the given FontInfo entries, or null.
     */
    open fun findBestFontFile(
        i: Int,
        fonts: Array<FontsContractCompat.FontInfo>,
    ): FontsContractCompat.FontInfo? = selectBestMatch(fonts, i, MultiCallback(this, 5)) as FontsContractCompat.FontInfo?
}
