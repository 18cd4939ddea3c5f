/*
 * Reducer that delayedDuelExpand runs after its pause. It replaces the state with the result of
 * the shared reducer's updateRenderItems.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import org.orbitmvi.orbit.syntax.IntentContext

internal class DuelExpandedDelayedReducer(
    private val viewModel: TableViewModel,
) : (IntentContext<TagTableScreenState>) -> TagTableScreenState {

    override fun invoke(scope: IntentContext<TagTableScreenState>): TagTableScreenState =
        scope.state.reduceDuelExpandedDelayed()

    /**
     * It takes no input besides the current state, so it rebuilds from whatever is stored when it
     * runs.
     */
    private fun TagTableScreenState.reduceDuelExpandedDelayed(): TagTableScreenState = viewModel.reducer.updateRenderItems(this)
}
