/*
 * Contracts for favorite matches and a team's teaser matches. Each has one suspending execute that
 * answers with an OperationResult.
 */
package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch

interface GetFavoriteMatchesInfoInteractor {
    suspend fun execute(): OperationResult<List<FavoriteMatch>>
}

interface SaveFavoriteMatchesInfoInteractor {
    /**
     * Stores the whole FavoriteMatch, while removing and checking the status take only the match
     * id.
     */
    suspend fun execute(favoriteMatch: FavoriteMatch): OperationResult<Unit>
}

interface RemoveFavoriteMatchesInfoInteractor {
    suspend fun execute(matchId: String): OperationResult<Unit>
}

interface CheckMatchFavoriteStatusInteractor {
    suspend fun execute(matchId: String): OperationResult<Boolean>
}

interface GetTeamShortTeaserMatchesInteractor {
    /**
     * Teaser matches come as Match values, not FavoriteMatch.
     */
    suspend fun execute(teamId: String): OperationResult<List<Match>>
}
