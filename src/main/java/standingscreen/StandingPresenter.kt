/*
 * Runs standings loads on the main thread and passes each result to the view, wrapped in a
 * StandingState. Both entry points share the private load, which shows progress, fetches, and then
 * hides progress; failures go to showError. dispose cancels the scope and any load still running.
 */
package standingscreen

import etalon.sports.ru.season.SeasonRepository
import etalon.sports.ru.standing.StandingRepository
import etalon.valvorix.com.db_module.entity.standing.TeamStandingEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import standingfilter.StandingState

/**
 * Loads a season's standings, named by the season or by its tournament (the tournament's current
 * season).
 */
class StandingPresenter(
    private val view: StandingView,
    private val repository: StandingRepository,
    private val seasonRepository: SeasonRepository
) {

    private val scope = MainScope()

    fun loadSeason(seasonId: String, group: String) = load { repository.getStanding(seasonId, group) }

    fun loadStanding(tournamentId: String, group: String) = load {
        val tournament = seasonRepository.getTournamentSeasons(tournamentId)
        // An out-of-range selectedPosition throws here, inside load's try, so it reaches
        // showError.
        repository.getStanding(tournament.seasons[tournament.selectedPosition].id(), group)
    }

    private fun load(standing: suspend () -> TeamStandingEntity) {
        scope.launch {
            view.showProgress(true)
            try {
                view.showFilters(StandingState(standing()))
            } catch (e: CancellationException) {
                // Rethrown so that dispose stops the load instead of having it shown as an error.
                throw e
            } catch (e: Exception) {
                view.showError(e)
            }
            view.showProgress(false)
        }
    }

    fun dispose() = scope.cancel()
}
