/*
 * Produces the next header state by asking the view model's stateReducer to update the reload time
 * on the current state.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.IntentContext

internal class ReloadActualDataReducer(
    private val model: ClubFeedHeaderViewModel,
) {
    operator fun invoke(scope: IntentContext<ClubFeedHeaderState>): ClubFeedHeaderState = model.stateReducer.updateReloadTime(scope.state)
}
