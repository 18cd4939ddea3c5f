/*
 * Fetches the season list of a season's tournament on the main thread and passes it to the view,
 * showing progress around the fetch and sending failures to showError. dispose cancels the scope
 * and any fetch still running.
 */
package tournamentscreen

import etalon.sports.ru.season.SeasonRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Loads the seasons of the tournament that a season belongs to.
 */
class TournamentPresenter(private val view: TournamentView, private val repository: SeasonRepository) {

    private val scope = MainScope()

    fun loadTournament(seasonId: String) {
        scope.launch {
            view.showProgress(true)
            try {
                view.onSeasonsLoaded(repository.getSeasonTournament(seasonId).seasons)
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled fetch ends without reaching showError.
                throw e
            } catch (e: Exception) {
                view.showError(e)
            }
            view.showProgress(false)
        }
    }

    fun dispose() = scope.cancel()
}
