/*
 * Sets the repository's shown-swipe-menu flag to true. CheckShouldShowSwipeMenuInteractor reads
 * the same flag back and inverts it.
 */
package com.valvorix.features.matches.feature_match_center.domain.interactor

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository

/**
 * Remembers that the swipe hint was shown, so it is not shown again.
 */
class SaveShownSwipeMenuPropertyInteractor(
    private val repository: MatchesRepository,
) {
    /**
     * Always writes true and returns the repository's OperationResult unchanged.
     */
    suspend fun execute(): OperationResult<Unit> = repository.setShownSwipeMenuFlag(true)
}
