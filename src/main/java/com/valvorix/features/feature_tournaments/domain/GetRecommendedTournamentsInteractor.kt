/*
 * Loads the recommended tournaments from the tournaments repository and returns them as an
 * OperationResult through the result handler.
 */
package com.valvorix.features.feature_tournaments.domain

import com.valvorix.common.common_bl.sport.domain.TournamentsRepository
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments
import com.valvorix.common.common_utils.result_handler.ResultHandler

interface GetRecommendedTournamentsInteractor {
    suspend fun execute(): OperationResult<RecommendedTournaments>
}

class GetRecommendedTournamentsInteractorImpl(
    private val tournamentsRepository: TournamentsRepository,
    private val resultHandler: ResultHandler,
) : GetRecommendedTournamentsInteractor {
    /**
     * The repository call runs inside the handle block, and the handler turns its outcome into the
     * OperationResult.
     */
    override suspend fun execute() = resultHandler.handle { tournamentsRepository.getRecommendedTournaments() }
}
