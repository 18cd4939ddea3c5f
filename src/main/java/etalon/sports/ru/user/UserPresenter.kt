/*
 * Chooses which user screen to show and reports the signed-in user to the view. The session token
 * is read from preferences. The account is fetched on the main scope, and destroy cancels any
 * pending fetch.
 */
package etalon.sports.ru.user

import etalon.sports.ru.feed.api.FeedApi
import etalon.sports.ru.feed.api.UserEntity
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import vi.MainPreferences

class UserPresenter(private val view: UserView, private val api: FeedApi, preferences: MainPreferences) {
    private val scope = MainScope()
    private val sessionToken by preferences.stringPreference("session_token", "")

    /** No id names the signed-in user, whose own page is shown; any other id, that user's profile. */
    fun onCreate(userId: String) = if (userId.isEmpty()) view.showAuthorizedFragment() else view.showUserProfile()

    /** Tells the view who is signed in: nobody without a session, else the server's account of the user. */
    fun checkAuthorization() {
        if (sessionToken.isEmpty()) return view.onUserLoaded(null)
        // A failed request is swallowed, and the view gets no callback at all.
        scope.launch { runCatching { api.me().toModel() }.onSuccess { view.onUserLoaded(it) } }
    }

    fun destroy() = scope.cancel()
}

/**
 * Only id, name, avatar and bio come from the server; every other field is null, zero or empty.
 */
private fun UserEntity.toModel() =
    UserAuthorizedModel(id, name, null, null, null, avatar, 0, 0, 0, 0, 0, 0, emptyList(), null, null, bio, null, null)
