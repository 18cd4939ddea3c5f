/*
 * A match's id, teams and scores; everything but the id may be null, and so may a team's tag.
 */
package tourdata

class TourMatch(
    val id: String,
    val homeTeam: TourTeam?,
    val awayTeam: TourTeam?,
    val homeScore: Int?,
    val awayScore: Int?
)

class TourTeam(
    val name: String,
    val tag: TourTag?
)

class TourTag(val id: String)
