/*
 * An immutable row of standings numbers. The team is private and reached only through team(), and
 * the team's id only through id().
 */
package etalon.sports.ru.standing.model

import achievement.AchievementEntity

/**
 * A team's line of a season's standings, with the team's achievements in the season.
 */
class TeamStandingLineModel(
    val rank: Int,
    private val team: Team,
    val played: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val points: Int,
    val achievements: List<AchievementEntity>?
) {
    fun team() = team

    class Team(private val id: String, val name: String) {
        fun id() = id
    }
}
