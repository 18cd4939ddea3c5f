/*
 * Reducer that refreshes the screen's items by handing the current state and a tapped
 * TableItemModel to the shared reducer's refreshItems.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_ui.presentation.ui_model.table.TableItemModel
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * The model is handed on, and the shared reducer does not use it.
 */
internal class PairExpandedStateReducer(
    private val viewModel: TableViewModel,
    private val model: TableItemModel,
) : (IntentContext<TagTableScreenState>) -> TagTableScreenState {

    override fun invoke(scope: IntentContext<TagTableScreenState>): TagTableScreenState =
        scope.state.reducePairExpandedState()

    /**
     * No return type is declared, so it is inferred from refreshItems. invoke needs that type to
     * be TagTableScreenState.
     */
    private fun TagTableScreenState.reducePairExpandedState() = viewModel.reducer.refreshItems(
        state = this,
        model = model,
    )
}
