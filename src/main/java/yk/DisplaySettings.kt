/*
 * attach reads the display_images preference, true by default, into enabled; isEnabled returns
 * that snapshot, which is true before the first attach.
 */
package yk

import vi.MainPreferences

interface DisplaySettingsView

/** Whether the articles show their pictures, as the user set it. */
class DisplaySettingsPresenter(@Suppress("unused") private val view: DisplaySettingsView, preferences: MainPreferences) {
    private val showImages by preferences.booleanPreference("display_images", true)
    private var enabled = true

    fun isEnabled() = enabled

    fun attach() {
        enabled = showImages
    }

    fun detach() = Unit
}
