/*
 * Decides on the main thread whether the sign-out controls work: getting a current user binds
 * their clicks, and any exception while getting one hides them. The view is called from a
 * coroutine, so detach must come before the view goes away.
 */
package logout

import etalon.sports.ru.user.UserRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

interface LogoutView {
    fun bindClicks()

    fun hideLogoutViews()

    fun onLogOut()
}

/** Offers signing out only to a signed-in user. */
class UserInteractor(private val view: LogoutView, private val repository: UserRepository) {
    private val scope = MainScope()

    fun checkAuthorization() {
        scope.launch {
            try {
                repository.currentUser()
                view.bindClicks()
            } catch (e: CancellationException) {
                // Rethrown so that a cancellation by detach is not taken for a missing user and
                // does not hide the views.
                throw e
            } catch (e: Exception) {
                view.hideLogoutViews()
            }
        }
    }

    fun logout() = view.onLogOut()

    fun detach() = scope.cancel()
}
