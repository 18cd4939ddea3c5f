/*
 * Reducer for a stage pick. It wraps the tapped item's id and name in a TableItemSelection and
 * returns the shared reducer's selectStage result as the new state.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_ui.presentation.ui_model.table.TableItem
import com.valvorix.common.common_ui.presentation.ui_model.table.TableItemSelection
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import org.orbitmvi.orbit.syntax.IntentContext

internal class ItemSelectionReducer(
    private val viewModel: TableViewModel,
    private val item: TableItem,
) : (IntentContext<TagTableScreenState>) -> TagTableScreenState {

    override fun invoke(scope: IntentContext<TagTableScreenState>): TagTableScreenState = scope.state.reduceItemSelection()

    /**
     * itemSelected builds this reducer for BY_STAGE items. The item's type and category are not
     * passed on.
     */
    private fun TagTableScreenState.reduceItemSelection(): TagTableScreenState = viewModel.reducer.selectStage(
        state = this,
        stage = TableItemSelection(
            id = item.id,
            name = item.name,
        ),
    )
}
