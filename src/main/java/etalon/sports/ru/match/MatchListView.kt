/*
 * Every method has an empty default, so a screen overrides only its own pair: showProgress and
 * showError serve loadMatch, while onLoading and onError serve loadOtherTour.
 */
package etalon.sports.ru.match

import model.MatchModel
import tourdata.OtherTour

/**
 * The view of [MatchPresenter]: a match screen takes its match, the other matches of a round take
 * the round, each with its loading and error state.
 */
interface MatchListView {
    fun onMatchLoaded(matchModel: MatchModel) {}

    fun showProgress(show: Boolean) {}

    fun showError(show: Boolean, throwable: Throwable?) {}

    fun showOtherTour(otherTour: OtherTour) {}

    fun onLoading(loading: Boolean) {}

    fun onError(show: Boolean, throwable: Throwable?) {}
}
