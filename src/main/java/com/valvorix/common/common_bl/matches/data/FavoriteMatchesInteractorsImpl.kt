/*
 * Each interactor forwards one call to MatchesRepository and returns its OperationResult
 * unchanged. None wraps the call in ResultHandler, since the repository already answers with the
 * result type the interfaces declare.
 */
package com.valvorix.common.common_bl.matches.data

import com.valvorix.common.common_bl.matches.domain.CheckMatchFavoriteStatusInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetTeamShortTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch

/**
 * Passes through the repository's list of favorite matches.
 */
class GetFavoriteMatchesInfoInteractorImpl(
    private val matchesRepository: MatchesRepository,
) : GetFavoriteMatchesInfoInteractor {
    override suspend fun execute() = matchesRepository.getFavoriteMatchesInfo()
}

/**
 * Hands the whole FavoriteMatch to the repository; removing it later needs only its match id.
 */
class SaveFavoriteMatchesInfoInteractorImpl(
    private val matchesRepository: MatchesRepository,
) : SaveFavoriteMatchesInfoInteractor {
    override suspend fun execute(favoriteMatch: FavoriteMatch) =
        matchesRepository.saveFavoriteMatchData(favoriteMatch)
}

/**
 * Removes by match id alone, through removeFavoriteMatchData.
 */
class RemoveFavoriteMatchesInfoInteractorImpl(
    private val matchesRepository: MatchesRepository,
) : RemoveFavoriteMatchesInfoInteractor {
    override suspend fun execute(matchId: String) = matchesRepository.removeFavoriteMatchData(matchId)
}

/**
 * Answers true or false for the match id, as the repository reports it.
 */
class CheckMatchFavoriteStatusInteractorImpl(
    private val matchesRepository: MatchesRepository,
) : CheckMatchFavoriteStatusInteractor {
    override suspend fun execute(matchId: String) = matchesRepository.checkMatchFavoriteStatus(matchId)
}

/**
 * Returns the repository's short teaser matches for one team, as Match values rather than
 * FavoriteMatch.
 */
class GetTeamShortTeaserMatchesInteractorImpl(
    private val matchesRepository: MatchesRepository,
) : GetTeamShortTeaserMatchesInteractor {
    override suspend fun execute(teamId: String) = matchesRepository.getTeamShortTeaserMatches(teamId)
}
