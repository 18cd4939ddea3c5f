/*
 * Reducer that moves the screen state back one stage by delegating to the shared reducer's
 * goToPreviousStage.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import org.orbitmvi.orbit.syntax.IntentContext

internal class PreviousRoundReducer(private val viewModel: TableViewModel) : (IntentContext<TagTableScreenState>) -> TagTableScreenState {
    override fun invoke(scope: IntentContext<TagTableScreenState>): TagTableScreenState = scope.state.reducePreviousRound()

    /**
     * No bounds check is made here. What happens before the first stage is up to
     * goToPreviousStage.
     */
    private fun TagTableScreenState.reducePreviousRound(): TagTableScreenState = viewModel.reducer.goToPreviousStage(this)
}
