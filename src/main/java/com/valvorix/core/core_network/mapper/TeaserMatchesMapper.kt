/*
 * Converts a short match teaser fragment into a Match, using MatchHelperMapper for state and time
 * and a private mapper for each team side. Both sides must have a team, or the whole match becomes
 * null. Missing optional flags and numbers fall back to false or 0.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.core.core_network.fragment.MatchShortTeaserDataFragment
import com.valvorix.core.core_network.fragment.MatchTeamShortDataFragment

class TeaserMatchesMapper(
    private val matchHelperMapper: MatchHelperMapper,
) {
    /**
     * Null when either team is missing. A match decided on penalties shows the shootout score,
     * and its winner is the side that scored more penalties.
     */
    fun mapMatch(fragment: MatchShortTeaserDataFragment): Match? {
        // Home is checked first, so a missing home returns null before away is read.
        val home = mapTeam(fragment.home?.matchTeamShortDataFragment) ?: return null
        val away = mapTeam(fragment.away?.matchTeamShortDataFragment) ?: return null
        // A null hadPenalties counts as false, so the normal score is shown and there is no
        // winner.
        val hadPenalties = fragment.hadPenalties == true
        return Match(
            id = fragment.id,
            state = matchHelperMapper.mapMatchStatus(fragment.matchStatus),
            timeMs = matchHelperMapper.mapStartTime(fragment.scheduledAtStamp),
            isOnlyDate = fragment.dateOnly ?: false,
            liveMinute = fragment.currentMinute ?: 0,
            isShowNewScore = hadPenalties,
            winnerId = when {
                // There is no winner without penalties or when the shootout scores are equal, and
                // a missing penalty score counts as 0; for example, 4 to 3 makes home the winner,
                // while 0 to 0 gives none.
                !hadPenalties || home.penaltyScore == away.penaltyScore -> null
                home.penaltyScore > away.penaltyScore -> home.team.id
                else -> away.team.id
            },
            homeTeam = home,
            awayTeam = away,
            isSubscribed = fragment.isUserSubscribed ?: false,
        )
    }

    /**
     * The team decides presence, not the side: a side without a team gives null, a missing score
     * or penalty score becomes 0, and a missing logo gives an empty icon.
     */
    private fun mapTeam(side: MatchTeamShortDataFragment?): Match.MatchTeam? {
        val team = side?.team ?: return null
        return Match.MatchTeam(
            team = Match.Team(id = team.id, name = team.name, icon = team.logo?.main.orEmpty()),
            score = side.score ?: 0,
            penaltyScore = side.penaltyScore ?: 0,
        )
    }
}
