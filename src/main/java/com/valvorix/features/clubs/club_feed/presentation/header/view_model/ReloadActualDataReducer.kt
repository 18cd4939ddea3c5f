package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ReloadActualDataReducer(
    private val model: ClubFeedHeaderViewModel,
) {
    /**
     * Rebuilds the state from the current one, so it must run inside reduce to see the latest
     * state.
     */
    operator fun invoke(scope: SimpleContext<ClubFeedHeaderState>): ClubFeedHeaderState = model.stateReducer.withActualData(scope.state)
}
