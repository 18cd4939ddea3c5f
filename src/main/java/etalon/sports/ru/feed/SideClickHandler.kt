/*
 * Like MatchClickHandler, but reports penaltyScore instead of score: the match id and both sides'
 * penalty values go via x6.a_2 to Tracker.trackScreen.
 */
package etalon.sports.ru.feed

import etalon.sports.ru.match.model.SideModel
import etalon.sports.ru.other.Tracker

class SideClickHandler constructor(private val matchId: String) : (SideModel, SideModel) -> Unit {

    override fun invoke(p1: SideModel, p2: SideModel) {
        onSidesSelected(p1, p2)
    }

    fun onSidesSelected(home: SideModel, away: SideModel) {
        Tracker.trackScreen(x6.a_2(matchId, home.penaltyScore, away.penaltyScore))
    }
}
