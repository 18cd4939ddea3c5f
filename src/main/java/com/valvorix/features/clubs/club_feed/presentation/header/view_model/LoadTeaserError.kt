package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class LoadTeaserError(
    private val intent: SimpleSyntax<ClubFeedHeaderState, *>,
    private val model: ClubFeedHeaderViewModel,
) {
    /**
     * Replaces the whole header state with the reducer's error state in one reduce call.
     */
    suspend operator fun invoke(error: Throwable) {
        intent.reduce { LoadTeaserErrorReducer(model, error).invoke(this) }
    }
}
