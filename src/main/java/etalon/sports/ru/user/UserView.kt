/*
 * These are the callbacks for the user screen; every method has an empty default, so an
 * implementer overrides only what it needs.
 */
package etalon.sports.ru.user

import etalon.sports.ru.user.domain.model.UserAuthorizedModel

/** The user screen shows a profile or the signed-in user's page; the feed and posts learn who is signed in. */
interface UserView {
    fun showUserProfile() {}

    fun showAuthorizedFragment() {}

    fun onUserLoaded(user: UserAuthorizedModel?) {}
}
