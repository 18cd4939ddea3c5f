/*
 * Produces the header's loading state through the view model's reducer; startLoading takes no
 * arguments, so the result does not depend on current state.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.IntentContext

internal class LoadingTeaserReducer(
    private val viewModel: ClubFeedHeaderViewModel,
) {
    operator fun invoke(
        reduce: IntentContext<ClubFeedHeaderState>,
    ) = viewModel.stateReducer.startLoading()
}
