/*
 * Reducer that stores one id's expanded flag in the screen state by passing the flag to the shared
 * reducer's updateSelectedTeams.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import org.orbitmvi.orbit.syntax.IntentContext

internal class DuelExpandReducer(
    private val viewModel: TableViewModel,
    private val id: String,
    private val expanded: Boolean,
) : (IntentContext<TagTableScreenState>) -> TagTableScreenState {

    override fun invoke(scope: IntentContext<TagTableScreenState>): TagTableScreenState =
        scope.state.reduceDuelExpanded()

    /**
     * The expanded flag is passed on as the selected argument for this id. How the selection
     * changes is decided by updateSelectedTeams, not here.
     */
    private fun TagTableScreenState.reduceDuelExpanded(): TagTableScreenState = viewModel.reducer.updateSelectedTeams(
        state = this,
        id = id,
        selected = expanded,
    )
}
