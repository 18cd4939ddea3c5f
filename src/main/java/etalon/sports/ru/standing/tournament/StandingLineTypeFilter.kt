/*
 * Predicate object whose invoke forwards to consume: true only for TeamStandingLineModel
 * instances, false for null.
 */
package etalon.sports.ru.standing.tournament

import etalon.sports.ru.standing.model.TeamStandingLineModel

object StandingLineTypeFilter : (Any?) -> Boolean {
    fun consume(any: Any?) =
        any is TeamStandingLineModel

    override fun invoke(p1: Any?): Boolean =
        consume(p1)
}
