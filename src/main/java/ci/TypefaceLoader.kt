/*
 * Caches typefaces by asset path in one process-wide map: the first load of a path creates it from
 * the context's assets, and later loads reuse it.
 */
package ci

import android.content.Context
import android.graphics.Typeface

/**
 * Loads a font of the app's assets once and keeps it for later calls.
 */
object TypefaceLoader {

    private val typefaces = mutableMapOf<String, Typeface>()

    fun load(context: Context, asset: String): Typeface =
        typefaces.getOrPut(asset) { Typeface.createFromAsset(context.assets, asset) }
}
