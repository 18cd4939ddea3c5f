/*
 * Loads the signed-in user on the main scope and tells the view the result: the user, an error
 * when the request fails with an I/O error, or no user for any other failure.
 */
package authuser

import etalon.sports.ru.user.UserRepository
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

interface AuthUserView {
    /** The signed-in user, or null when the server names none. */
    fun showUser(userAuthorized: UserAuthorizedModel?)

    fun showLoadError()
}

class AuthInteractor(private val view: AuthUserView, private val repository: UserRepository) {
    private val scope = MainScope()

    fun loadUser() {
        scope.launch {
            try {
                view.showUser(repository.currentUser())
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so a stopped load is never shown as "no user".
                throw e
            } catch (e: IOException) {
                view.showLoadError()
            } catch (e: Exception) {
                // Any failure other than I/O is shown as no user rather than as an error.
                view.showUser(null)
            }
        }
    }
}
