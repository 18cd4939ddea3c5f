/*
 * Reducer that merges loaded SeasonData into the screen state through the shared reducer's
 * applySeasonsMap. proceedLoading runs it before loading table rows.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.season.SeasonData
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import org.orbitmvi.orbit.syntax.IntentContext

internal class SeasonLoadedReducer(private val viewModel: TableViewModel, private val data: SeasonData) :
    (IntentContext<TagTableScreenState>) -> TagTableScreenState {
    override fun invoke(scope: IntentContext<TagTableScreenState>): TagTableScreenState = scope.state.reduceSeasonLoaded()
    /**
     * The state and the data are passed to applySeasonsMap unchanged. This class adds no logic of
     * its own.
     */
    private fun TagTableScreenState.reduceSeasonLoaded(): TagTableScreenState = viewModel.reducer.applySeasonsMap(this, data)
}
