/*
 * Reducer that applies a loaded list of table rows to the screen state through the shared
 * reducer's applyTableData.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.table.TableRow
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import org.orbitmvi.orbit.syntax.IntentContext

internal class TableRowsLoadedReducer(
    private val viewModel: TableViewModel,
    private val data: List<TableRow>,
) : (IntentContext<TagTableScreenState>) -> TagTableScreenState {

    override fun invoke(scope: IntentContext<TagTableScreenState>): TagTableScreenState =
        scope.state.reduceTableRowsLoaded()

    /**
     * The row list is passed through as it was given. Any handling of an empty list is left to
     * applyTableData.
     */
    private fun TagTableScreenState.reduceTableRowsLoaded(): TagTableScreenState = viewModel.reducer.applyTableData(
        state = this,
        data = data,
    )
}
