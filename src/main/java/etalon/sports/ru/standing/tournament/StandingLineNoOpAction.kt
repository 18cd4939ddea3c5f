/*
 * Function object over team standing lines whose invoke forwards to consume, which does nothing.
 */
package etalon.sports.ru.standing.tournament

import etalon.sports.ru.standing.model.TeamStandingLineModel

object StandingLineNoOpAction : (TeamStandingLineModel) -> Unit {
    fun consume(line: TeamStandingLineModel) {
    }

    override fun invoke(p1: TeamStandingLineModel) =
        consume(p1)
}
