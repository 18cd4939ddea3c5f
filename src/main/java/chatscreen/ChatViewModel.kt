/*
 * start shows or hides the rules from a flag stored in preferences. acceptPrivacy only stores
 * true, without hiding the view, so the next start hides them. dispose drops the view so later
 * calls reach nothing.
 */
package chatscreen

import privacy.PrivacyView
import vi.MainPreferences

/**
 * Shows the chat's rules over the chat until the user has accepted them once.
 */
class ChatViewModel(private var view: PrivacyView?, preferences: MainPreferences) {

    private var privacyAccepted by preferences.booleanPreference("chat_privacy_accepted", false)

    fun start() {
        if (privacyAccepted) view?.hidePrivacy() else view?.showPrivacy()
    }

    fun acceptPrivacy() {
        privacyAccepted = true
    }

    fun dispose() {
        view = null
    }
}
