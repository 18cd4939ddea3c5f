/*
 * Declares the suspend calls behind match teasers, filtered match lists and favourite matches,
 * each returning an OperationResult that the caller unwraps. The teaser calls return MatchModel
 * lists, while the short teaser and filtered calls return Match lists. Filter data is looked up by
 * a tournament or team id, but the filtered calls take the network filter models
 * TournamentMatchesFilter and TeamMatchesFilter. Favourites are saved as a whole FavoriteMatch,
 * listed together, and checked or removed by match id.
 */
package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.MatchModel
import com.valvorix.common.common_models.domain.match.TeamFilterData
import com.valvorix.common.common_models.domain.match.TournamentFilterData
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.core.core_network.models.TeamMatchesFilter
import com.valvorix.core.core_network.models.TournamentMatchesFilter

/**
 * Matches for teasers and match tabs from the network, and the user's favourite matches from the
 * local database.
 */
interface MatchesRepository {

    /**
     * Answers with a Boolean inside OperationResult, so a failed lookup stays distinct from "not a
     * favourite".
     */
    suspend fun checkMatchFavoriteStatus(matchId: String): OperationResult<Boolean>

    suspend fun getTournamentTeaserMatches(tournamentId: String): OperationResult<List<MatchModel>>

    suspend fun getMatchesTournamentFiltersData(id: String): OperationResult<TournamentFilterData>

    suspend fun removeFavoriteMatchData(matchId: String): OperationResult<Unit>

    suspend fun getFilteredTeamMatches(intent: TeamMatchesFilter): OperationResult<List<Match>>

    suspend fun getPopularTeaserMatches(): OperationResult<List<MatchModel>>

    suspend fun getTeamTeaserMatches(teamId: String): OperationResult<List<MatchModel>>

    suspend fun getFavoriteMatchesInfo(): OperationResult<List<FavoriteMatch>>

    suspend fun saveFavoriteMatchData(matchData: FavoriteMatch): OperationResult<Unit>

    suspend fun getTeamShortTeaserMatches(teamId: String): OperationResult<List<Match>>

    suspend fun getMatchesTeamFiltersData(id: String): OperationResult<TeamFilterData>

    suspend fun getPlayerTeaserMatches(playerId: String): OperationResult<List<MatchModel>>

    suspend fun getFilteredTournamentMatches(intent: TournamentMatchesFilter): OperationResult<List<Match>>
}
