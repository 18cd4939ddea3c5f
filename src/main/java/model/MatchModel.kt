package model

import etalon.sports.ru.other.match.MatchStatusEnum

/** What the match screen needs to build its tabs. */
class MatchModel(
    val matchId: String,
    val status: MatchStatusEnum,
    val home: TeamRef?,
    val away: TeamRef?,
    val season: SeasonId
)
