/*
 * Routes a tapped filter item by its type. Season and tournament picks go to view-model methods.
 * Stage, side and group picks update the state through their own reducers.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.season.SeasonInfo
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.table.TableCategory
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFilterSelection
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersType
import com.valvorix.common.common_ui.presentation.ui_model.table.TableItem
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun <SE : Any> Syntax<TagTableScreenState, SE>.itemSelected(
    viewModel: TableViewModel,
    item: TableItem,
) {
    // Selections are ignored while loading
    if (state.loading) return
    when (item.type) {
        // Season and tournament picks are handed to the view model instead of being reduced here.
        // Each is built from only the item's id and name.
        TableFiltersType.BY_SEASON -> viewModel.seasonSelected(
            SeasonInfo(
                id = item.id,
                name = item.name,
            ),
        )

        TableFiltersType.BY_TOURNAMENT -> viewModel.tournamentSelected(
            SeasonTournament(
                id = item.id,
                name = item.name,
            ),
        )

        // Stage picks are reduced with ItemSelectionReducer, which wraps the item's id and name.
        TableFiltersType.BY_STAGE -> reduce(ItemSelectionReducer(viewModel, item))

        TableFiltersType.BY_SIDE -> {
            // If the category is not a TableCategory, including when it is null, it falls back to
            // TableCategory.ALL. For example, a String category gives ALL, with the item's name as
            // the label.
            val side = TableFilterSelection(
                tableCategory = item.category as? TableCategory ?: TableCategory.ALL,
                label = item.name,
            )
            // The label is tracked before the reduce, so it is sent even if selectSide leaves the
            // state as it was.
            viewModel.analytics.track(side.label)
            reduce(SideSelectionReducer(viewModel, side))
        }

        // Any other filter type falls into the empty else branch and changes nothing.
        TableFiltersType.BY_GROUP -> reduce(GroupSelectionReducer(viewModel, item))
        else -> {}
    }
}
