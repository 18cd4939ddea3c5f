/*
 * Picks one of the entity's three lists per filter; the entity is fixed at construction.
 */
package standingfilter

import etalon.valvorix.com.db_module.entity.standing.TeamStandingEntity

/**
 * A season's standings under the screen's filters: of all matches, of home and of away matches.
 */
class StandingState(private val standing: TeamStandingEntity) {
    fun all() = standing.totalList

    fun home() = standing.homeList

    fun away() = standing.awayList
}
