package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.common.common_models.domain.vote.VoteData
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect
import org.orbitmvi.orbit.syntax.Syntax

/**
 * Runs after a successful vote and folds the returned vote into state through
 * addReactionsToContentEffect, as one atomic reduce step.
 */
internal suspend fun Syntax<State, ClubFeedMainSideEffect>.addReactionsToContentResultHandler(
    model: ClubFeedMainViewModel,
    vote: VoteData,
) {
    reduce { addReactionsToContentEffect(model, vote) }
}
