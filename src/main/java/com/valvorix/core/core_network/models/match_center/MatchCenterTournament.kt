/*
 * One tournament of the match-centre day with its matches, in the order they were mapped.
 */
package com.valvorix.core.core_network.models.match_center

import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.Tournament

data class MatchCenterTournament(
    val tournament: Tournament,
    val matches: List<Match>,
)
