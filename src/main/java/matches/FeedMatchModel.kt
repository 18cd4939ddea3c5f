/*
 * Holds one match of the feed: its tournament, two sides with their team, score and penalty count,
 * and the betting offers. Status, score and both sides are vars, so a later update can replace
 * them in place.
 */
package matches

import offers.Offers
import status.MatchStatus
import team.FormResult
import team.LogoInfo

class FeedMatchModel(
    val id: String,
    var status: MatchStatus?,
    var score: String?,
    val startTime: Long,
    val tournament: FeedTournament?,
    var homeSide: FeedSide?,
    var awaySide: FeedSide?,
    val periods: List<Any>? = null,
    val offers: List<Offers> = emptyList(),
    val betting: Offers? = null,
)

class FeedTournament(val id: String, val name: String)

class FeedSide(val team: FeedTeam?, val score: Int, val penalty: Int)

class FeedTeam(val id: String, val name: String, val logo: LogoInfo?, val logoDark: LogoInfo?, val lastFive: List<FormResult>?)
