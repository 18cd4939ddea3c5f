/*
 * Decides whether to offer the notifications dialog. Both flags live in MainPreferences, so they
 * persist between launches.
 */
package etalon.sports.ru.more.notification

import etalon.sports.ru.more.notification.dialog.NotificationDialogType
import vi.MainPreferences

/** Offers the notifications once, when the user first rates content with them off. */
class NotificationPresenter(private val view: NotificationView, preferences: MainPreferences) {
    private var isEnabled by preferences.booleanPreference("notifications_enabled", false)
    private var isOffered by preferences.booleanPreference("notifications_offered", false)

    fun setNotificationsEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun onContentRated(type: NotificationDialogType) {
        // Notifications that are already on, or an earlier offer, stop it; the flag is set before
        // the dialog shows, so the offer happens at most once.
        if (isEnabled || isOffered) return
        isOffered = true
        view.showNotificationDialog(type)
    }

    fun destroy() {}
}
