/*
 * Interface for loading one match-centre day of matches grouped by tournament.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.core.core_network.models.match_center.MatchCenterResponse

/**
 * The time zone decides which matches fall on selectedDate, so the same date can give different
 * lists in two zones.
 */
interface MatchCenterNetworkSource {
    /**
     * Matches of one day by tournament. selectedDate is "yyyy-MM-dd"; the day is taken in
     * newTimeZone, or in currentTimeZone when newTimeZone is empty. With matchesState
     * MATCH_LIVE only live matches are kept.
     */
    suspend fun loadTournaments(
        selectedDate: String,
        currentTimeZone: String,
        newTimeZone: String,
        matchesState: MatchState,
    ): MatchCenterResponse
}
