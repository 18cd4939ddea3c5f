/*
 * Decides whether to show the swipe hint by reading the repository's shown flag and inverting it.
 */
package com.valvorix.features.matches.feature_match_center.domain.interactor.all

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_utils.result_api.map
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository

/**
 * The swipe hint on a match teaser is shown until the user has seen it once.
 */
class CheckShouldShowSwipeMenuInteractor(
    private val repository: MatchesRepository,
) {
    /**
     * A stored false means the hint was never shown, so this yields true and the hint appears.
     * Once SaveShownSwipeMenuPropertyInteractor stores true, this yields false.
     */
    suspend fun execute(): OperationResult<Boolean> = repository.getShownSwipeMenuFlag().map { shown -> !shown }
}
