/*
 * Reducer that moves the screen state forward one stage by delegating to the shared reducer's
 * goToNextStage.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import org.orbitmvi.orbit.syntax.IntentContext

internal class NextRoundReducer(private val viewModel: TableViewModel) : (IntentContext<TagTableScreenState>) -> TagTableScreenState {
    override fun invoke(scope: IntentContext<TagTableScreenState>): TagTableScreenState = scope.state.reduceNextRound()

    /**
     * No bounds check is made here. What happens past the last stage is up to goToNextStage.
     */
    private fun TagTableScreenState.reduceNextRound(): TagTableScreenState = viewModel.reducer.goToNextStage(this)
}
