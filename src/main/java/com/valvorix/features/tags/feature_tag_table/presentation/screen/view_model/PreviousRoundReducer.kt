package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Steps back one round; the shared reducer decides what happens at the first round.
 */
internal class PreviousRoundReducer(private val viewModel: TableViewModel) : (SimpleContext<TagTableScreenState>) -> TagTableScreenState {
    /**
     * Pure transform for Orbit's reduce.
     */
    override fun invoke(scope: SimpleContext<TagTableScreenState>): TagTableScreenState = scope.state.reducePreviousRound()

    private fun TagTableScreenState.reducePreviousRound(): TagTableScreenState = viewModel.reducer.previousRound(this)
}
