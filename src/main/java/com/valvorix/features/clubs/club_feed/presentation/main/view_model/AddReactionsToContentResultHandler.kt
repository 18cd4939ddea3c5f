package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Runs after a successful vote and folds the returned VoteResult into state through
 * addReactionsToContentEffect, as one atomic reduce step.
 */
internal suspend fun SimpleSyntax<State, ClubFeedMainSideEffect>.addReactionsToContentResultHandler(
    model: ClubFeedMainViewModel,
    vote: VoteResult,
) {
    reduce { addReactionsToContentEffect(model, vote) }
}
