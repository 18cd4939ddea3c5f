/*
 * Builds the header's error state from a Throwable through the view model's stateReducer.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.IntentContext

internal class LoadTeaserErrorReducer(
    private val model: ClubFeedHeaderViewModel,
    private val error: Throwable,
) {
    /**
     * The current scope state is ignored, and withError receives only the error.
     */
    operator fun invoke(scope: IntentContext<ClubFeedHeaderState>): ClubFeedHeaderState = model.stateReducer.withError(error = error)
}
