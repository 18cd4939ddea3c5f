package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Steps to the following round; any bounds check lives in the shared reducer.
 */
internal class NextRoundReducer(private val viewModel: TableViewModel) : (SimpleContext<TagTableScreenState>) -> TagTableScreenState {
    /**
     * Pure transform for Orbit's reduce.
     */
    override fun invoke(scope: SimpleContext<TagTableScreenState>): TagTableScreenState = scope.state.reduceNextRound()

    private fun TagTableScreenState.reduceNextRound(): TagTableScreenState = viewModel.reducer.nextRound(this)
}
