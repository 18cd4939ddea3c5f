/*
 * Holds everything the live matches screen shows and is replaced as a whole by the reducer.
 * tournamentsMatches stays null until a response is stored, and renderItems is derived from the
 * other fields.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.core.core_network.models.match_center.MatchCenterTournament
import com.valvorix.features.matches.feature_match_center.presentation.models.MatchCenterItems

data class LiveMatchesScreenState(
    val loading: Boolean = false,
    val renderItems: MatchCenterItems = MatchCenterItems(),
    val error: Boolean = false,
    val tournamentsMatches: List<MatchCenterTournament>? = null,
    val reloadTimeMs: Long = 0L,
    val favoriteMatchesIds: Set<String> = emptySet(),
    val subscribedMatchesIds: Set<String> = emptySet()
)
