/*
 * Loads a player in the main-thread scope and drives the view through clearing the error, showing
 * progress and delivering the result.
 */
package etalon.sports.ru.player

import etalon.sports.ru.player.data.PlayerRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PlayerPresenter(private val view: PlayerView, private val repository: PlayerRepository) {
    private val scope = MainScope()

    fun loadPlayer(id: String) {
        scope.launch {
            view.showError(false, null)
            view.showProgress(true)
            try {
                view.onPlayerLoaded(repository.loadPlayer(id))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                view.showError(true, e)
            }
            view.showProgress(false)
        }
    }

    /** No result reaches the view after this. */
    fun detachView() = scope.cancel()
}
