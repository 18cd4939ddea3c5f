/*
 * Two-side callback that forwards to onSidesSelected, which reports the match id and both sides'
 * score fields via x6.b_2 to Tracker.trackScreen.
 */
package etalon.sports.ru.feed

import etalon.sports.ru.match.model.SideModel
import etalon.sports.ru.other.Tracker

class MatchClickHandler(private val matchId: String): (SideModel, SideModel) -> Unit {
    override fun invoke(p1: SideModel, p2: SideModel) {
        onSidesSelected(p1, p2)
    }
    fun onSidesSelected(home: SideModel, away: SideModel) {
        Tracker.trackScreen(x6.b_2(matchId, home.score, away.score))
    }
}
