/*
 * Asks a LikeHandler to offer signing in until a stored flag says the offer was shown.
 */
package likes

import likeauth.LikeType
import vi.MainPreferences

interface LikeHandler {
    fun onLikeAuthRequired(type: LikeType)
}

/** After the first like, asks the screen once to offer signing in, so that likes are kept. */
class FavoritesViewModel(private var handler: LikeHandler?, preferences: MainPreferences) {
    private var shown by preferences.booleanPreference("like_auth_dialog_shown", false)

    fun onRate(type: LikeType) {
        // After dispose the handler is null, so onRate does nothing.
        if (!shown) handler?.onLikeAuthRequired(type)
    }

    fun setDialogShown(shown: Boolean) {
        this.shown = shown
    }

    fun dispose() {
        handler = null
    }
}
