/*
 * These are the callbacks that AuthorizedPresenter makes. Each has a default, so a screen
 * overrides only the ones it uses.
 */
package etalon.sports.ru.user.ui.authorized

import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.extension.logThrowable
import etalon.sports.ru.user.domain.model.UserAuthorizedModel

/** What the signed-in user's screens show: the edit screen its user and saving, the crop screen the upload. */
interface AuthorizedView {
    fun showUser(model: UserAuthorizedModel) {}

    fun onUserSaved(user: UserAuthorizedModel?) {}

    /** An error that a screen does not tell apart is only logged. */
    fun onServerError(exception: ServerErrorException) = exception.logThrowable()

    fun finishWithAvatarUrl(url: String) {}

    /**
     * Called with true before an avatar upload and with false after it, whatever the outcome.
     */
    fun showProgress(show: Boolean) {}
}
