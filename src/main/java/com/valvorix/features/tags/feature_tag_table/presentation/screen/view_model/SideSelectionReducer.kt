/*
 * Reducer for a side pick. It passes a ready-made TableFilterSelection to the shared reducer's
 * selectSide and returns the new screen state.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_ui.presentation.ui_model.table.TableFilterSelection
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import org.orbitmvi.orbit.syntax.IntentContext

internal class SideSelectionReducer(
    private val viewModel: TableViewModel,
    private val side: TableFilterSelection,
) : (IntentContext<TagTableScreenState>) -> TagTableScreenState {

    override fun invoke(scope: IntentContext<TagTableScreenState>): TagTableScreenState =
        scope.state.reduceSideSelection()

    /**
     * The side arrives already built by itemSelected, which has mapped an unknown category to
     * TableCategory.ALL.
     */
    private fun TagTableScreenState.reduceSideSelection() = viewModel.reducer.selectSide(
        state = this,
        side = side,
    )
}
