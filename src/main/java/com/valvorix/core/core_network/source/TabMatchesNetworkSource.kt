/*
 * Serves the matches tabs of team and tournament pages. The filter options of a team or tournament
 * are fetched by id and language. Matches are fetched with a filter object, which yields a plain
 * Match list.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.TeamFilterData
import com.valvorix.common.common_models.domain.match.TournamentFilterData
import com.valvorix.core.core_network.models.TeamMatchesFilter
import com.valvorix.core.core_network.models.TournamentMatchesFilter

/**
 * Matches tabs of team and tournament pages: the filters they offer and the filtered matches.
 */
interface TabMatchesNetworkSource {
    suspend fun getTournamentFilters(id: String, language: String): TournamentFilterData

    suspend fun getTeamFilters(id: String, language: String): TeamFilterData

    /**
     * Takes a TeamMatchesFilter, not the TeamFilterData that getTeamFilters returns.
     */
    suspend fun getFilteredTeamMatches(intent: TeamMatchesFilter): List<Match>

    suspend fun getFilteredTournamentMatches(intent: TournamentMatchesFilter): List<Match>
}
