/*
 * Loads a match, or the other tour matches, for a MatchListView on the main thread. Each load sets
 * the view's progress flag before the repository call and clears it after. The view then gets
 * either a cleared error together with the result, or an error flag together with the exception.
 * destroy cancels the scope and any load still running in it.
 */
package etalon.sports.ru.match

import etalon.sports.ru.match.repository.MatchRepository
import etalon.sports.ru.other.match.MatchStatusEnum
import etalon.valvorix.com.db_module.entity.match.MatchEntity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.MatchModel
import model.SeasonId
import model.TeamId
import model.TeamRef

class MatchPresenter(private val view: MatchListView, private val repository: MatchRepository) {
    private val scope = MainScope()

    fun loadMatch(matchId: String) {
        scope.launch {
            view.showProgress(true)
            // toModel runs inside runCatching, so a status string that MatchStatusEnum.valueOf
            // does not recognise fails the load in the same way a network error does.
            runCatching { repository.getMatch(matchId).toModel() }
                .onSuccess {
                    view.showError(false, null)
                    view.onMatchLoaded(it)
                }
                .onFailure { view.showError(true, it) }
            view.showProgress(false)
        }
    }

    fun loadOtherTour(matchId: String) {
        scope.launch {
            view.onLoading(true)
            runCatching { repository.getOtherTour(matchId) }
                .onSuccess {
                    view.onError(false, null)
                    view.showOtherTour(it)
                }
                .onFailure { view.onError(true, it) }
            view.onLoading(false)
        }
    }

    fun destroy() = scope.cancel()

    private fun MatchEntity.toModel() = MatchModel(
        matchId = id,
        status = MatchStatusEnum.valueOf(status),
        home = home?.let { TeamRef(TeamId(it.teamId)) },
        away = away?.let { TeamRef(TeamId(it.teamId)) },
        season = SeasonId(seasonId.orEmpty())
    )
}
