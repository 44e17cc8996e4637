/*
 * Holds one shared MultiAdapter of kind 0 and an LRU cache of up to 16 typefaces, keyed by
 * resourceKey.
 */
package typeface

import android.content.res.Resources
import android.graphics.Typeface
import androidx.collection.LruCache
import app.compat.MultiAdapter

/** The typeface loader in use and the cache of typefaces created from resources. */
object TypefaceRegistry {

    @JvmField
    val impl = MultiAdapter(0)

    @JvmField
    val cache = LruCache<String, Typeface>(16)

    /**
     * Joins the parts with dashes: package p, path f.ttf, cookie 1, id 5 and style 0 give
     * p-f.ttf-1-5-0, and a null path prints as null.
     */
    @JvmStatic
    fun resourceKey(resources: Resources, id: Int, path: String?, cookie: Int, style: Int): String =
        resources.getResourcePackageName(id) + "-" + path + "-" + cookie + "-" + id + "-" + style
}
