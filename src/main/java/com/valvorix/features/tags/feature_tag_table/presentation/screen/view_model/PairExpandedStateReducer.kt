package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_ui.presentation.ui_model.table.TableItemModel
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * The model argument is unused; the reducer always receives a null pair.
 */
internal class PairExpandedStateReducer(
    private val viewModel: TableViewModel,
    private val model: TableItemModel,
) : (SimpleContext<TagTableScreenState>) -> TagTableScreenState {

    override fun invoke(scope: SimpleContext<TagTableScreenState>): TagTableScreenState =
        scope.state.reducePairExpandedState()

    /**
     * Passing null means no pair is left expanded after this runs.
     */
    private fun TagTableScreenState.reducePairExpandedState() = viewModel.reducer.pairExpanded(
        state = this,
        pair = null,
    )
}
