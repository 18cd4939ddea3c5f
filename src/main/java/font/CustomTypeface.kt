/*
 * Declares what a custom font supplies: its family name and a Typeface to draw with.
 */
package font

import android.graphics.Typeface

/** A font of the app's own: its family name and its typeface. */
interface CustomTypeface {
    fun fontFamily(): String

    fun typeface(): Typeface
}
