package tournamentscreen

import etalon.sports.ru.season.model.StatisticSeasonModel

/**
 * The calls TournamentPresenter makes on the screen: loaded seasons, progress and errors.
 */
interface TournamentView {
    fun onSeasonsLoaded(seasonList: List<StatisticSeasonModel>)

    fun showProgress(visible: Boolean)

    fun showError(error: Throwable)
}
