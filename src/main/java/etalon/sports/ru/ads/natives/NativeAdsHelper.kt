/*
 * Keeps a list's ad unit and a pause flag that pause and resume toggle, and holds the list, place
 * and preferences for the helper's lifetime.
 */
package etalon.sports.ru.ads.natives

import androidx.recyclerview.widget.RecyclerView
import vi.MainPreferences

/** Loads the native ads of a list while it is shown; the stand-in's ads have no unit, so none load. */
class NativeAdsHelper(private val list: RecyclerView, private val place: String, private val preferences: MainPreferences) {
    private var adUnit = ""
    private var isPaused = false

    fun setAdUnit(unit: String) {
        adUnit = unit
    }

    fun pause() {
        isPaused = true
    }

    fun resume() {
        isPaused = false
    }
}
