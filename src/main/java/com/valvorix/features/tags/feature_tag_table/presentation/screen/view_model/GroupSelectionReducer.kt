/*
 * Reducer for a group pick. It turns the tapped table item into a TableGroupModel and asks the
 * shared reducer to select that group in the screen state.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_ui.presentation.ui_model.table.TableGroupModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableItem
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import org.orbitmvi.orbit.syntax.IntentContext

internal class GroupSelectionReducer(
    private val viewModel: TableViewModel,
    private val item: TableItem,
) : (IntentContext<TagTableScreenState>) -> TagTableScreenState {

    override fun invoke(scope: IntentContext<TagTableScreenState>): TagTableScreenState = scope.state.reduceGroupSelection()

    /**
     * Only the item's id and name are copied. Its type and category are not passed on, so
     * selectGroup learns nothing else about the tap.
     */
    private fun TagTableScreenState.reduceGroupSelection(): TagTableScreenState = viewModel.reducer.selectGroup(
        state = this,
        group = TableGroupModel(
            id = item.id,
            name = item.name,
        ),
    )
}
