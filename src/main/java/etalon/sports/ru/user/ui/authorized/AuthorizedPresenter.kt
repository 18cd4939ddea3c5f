/*
 * Every server call for the signed-in user's screens runs through request on a MainScope. Results
 * reach AuthorizedView on the main thread and stop once detachView cancels the scope. The setters
 * only record edits, and nothing is sent until save. uploadAvatar works apart from the edits and
 * hands its address straight to the view.
 */
package etalon.sports.ru.user.ui.authorized

import android.graphics.Bitmap
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.extension.logThrowable
import etalon.sports.ru.user.UserRepository
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The signed-in user and the changes made to it: a null change is no change; saving sends the changes
 * and starts again from the saved user.
 */
class AuthorizedPresenter(private val view: AuthorizedView, private val repository: UserRepository) {
    private val scope = MainScope()
    /**
     * This is null until a load or a save succeeds.
     */
    private var user: UserAuthorizedModel? = null
    private var username: String? = null
    private var bio: String? = null
    private var avatarUrl: String? = null
    private var country: CountryModel? = null

    fun getUser(): UserAuthorizedModel? = user

    /** No user table is kept: the user is loaded from the server each time, whatever [saveToDatabase] says. */
    fun loadUser(saveToDatabase: Boolean) = request {
        val loaded = repository.currentUser()
        user = loaded
        view.showUser(loaded)
    }

    fun setUsername(value: String?) {
        username = value
    }

    fun setBio(value: String?) {
        bio = value
    }

    fun setAvatarUrl(url: String) {
        avatarUrl = url
    }

    fun setCountry(value: CountryModel) {
        country = value
    }

    /**
     * An empty string still counts as a change: after setBio("") this is true, because only null
     * means unchanged.
     */
    fun isChanged(): Boolean = username != null || bio != null || avatarUrl != null || country != null

    fun save() = request {
        val saved = repository.save(username, bio, avatarUrl, country?.code)
        user = saved
        // The edits are cleared only after repository.save returns; if it throws, they stay, so a
        // second save resends them.
        username = null
        bio = null
        avatarUrl = null
        country = null
        view.onUserSaved(saved)
    }

    fun uploadAvatar(bitmap: Bitmap, cacheDir: File) = request {
        view.showProgress(true)
        try {
            view.finishWithAvatarUrl(repository.uploadAvatar(bitmap, cacheDir))
        } finally {
            // This sits in the finally block, so the indicator is hidden again whether the upload
            // succeeds, fails or is cancelled.
            view.showProgress(false)
        }
    }

    /** No result reaches the view after this. */
    fun detachView() = scope.cancel()

    private fun request(block: suspend () -> Unit) {
        scope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                // Rethrown so a cancelled request ends without reaching the view or the log.
                throw e
            } catch (e: ServerErrorException) {
                view.onServerError(e)
            } catch (e: Exception) {
                // Any failure other than a server error is only logged, and the view hears nothing
                // of it.
                e.logThrowable()
            }
        }
    }
}
