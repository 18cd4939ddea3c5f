/*
 * Builds one match-centre day from a MatchCenterFragment, with converted teaser matches grouped
 * under their tournaments. Each match first goes through TeaserMatchesMapper, which drops a match
 * that lacks a team, and then through the live filter. Tournaments keep the fragment's
 * sortedTournaments order.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.Tournament
import com.valvorix.core.core_network.fragment.MatchCenterFragment
import com.valvorix.core.core_network.models.match_center.MatchCenterResponse
import com.valvorix.core.core_network.models.match_center.MatchCenterTournament

class TeaserMatchesInfoMapper(
    private val teaserMatchesMapper: TeaserMatchesMapper,
    private val commonMapper: CommonMapper,
) {
    /**
     * Keeps the server's order of tournaments and matches. With liveOnly, only live matches stay
     * and tournaments left without matches are dropped.
     */
    fun map(fragment: MatchCenterFragment, liveOnly: Boolean): MatchCenterResponse =
        MatchCenterResponse(
            liveMatchesCount = fragment.liveMatchesCount,
            tournaments = fragment.sortedTournaments.mapNotNull { sorted ->
                val matches = sorted.matches
                    .mapNotNull { teaserMatchesMapper.mapMatch(it.matchShortTeaserDataFragment) }
                    .filter { !liveOnly || it.state == MatchState.MATCH_LIVE }
                // Without liveOnly, a tournament stays even with no matches left, for example when
                // every match lacked a team; with liveOnly, a tournament whose three matches are
                // all not live is dropped.
                if (liveOnly && matches.isEmpty()) return@mapNotNull null
                val tournament = sorted.tournament.matchTournamentFragment
                // isExpandable is false only when matches is empty, which is possible only without
                // liveOnly; a missing tag id or logo becomes an empty string.
                MatchCenterTournament(
                    tournament = Tournament(
                        id = tournament.id,
                        tagId = tournament.tag?.id.orEmpty(),
                        name = tournament.name,
                        logo = tournament.logo?.main.orEmpty(),
                        isExpandable = matches.isNotEmpty(),
                    ),
                    matches = matches,
                )
            },
        )
}
