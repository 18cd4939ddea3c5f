/*
 * Builds the full render list for the match table screen: table rows first, playoff rows only when
 * there is no table, and then a bottom spacer. It returns the state copied with these items.
 */
package com.valvorix.features.match.feature_match_table.presentation.mapper

import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableRenderItems
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableScreenState

internal class MatchTableTabUIMapper(
    private val matchTableComponentUIMapper: MatchTableItemsMapper,
    private val matchPlayoffComponentUIMapper: PlayoffTableMapper,
) {

    fun mapState(state: MatchTableScreenState): MatchTableScreenState {
        val items = buildList {
            addAll(matchTableComponentUIMapper.mapItems(state.data?.tableData))
            val regularTournament = state.data?.tableData?.table
            // Playoff items are shown only when there is no table
            if (regularTournament == null) {
                // The selected duel id is passed as the round id that PlayoffTableMapper looks up
                // among the rounds.
                val roundId = state.playoffState.selectedDuelId
                val playoffItems =
                    matchPlayoffComponentUIMapper.mapItems(
                        roundId,
                        state.data?.details,
                        expandedIds = state.playoffState.expandedIds.toSet()
                    )
                addAll(playoffItems)
            }
            // The bottom spacer is added only after real rows, so an empty screen gets an empty
            // list rather than a lone spacer.
            if (isNotEmpty()) {
                add(
                    SpacerItem(
                        id = "bottom_screen_space_item_id",
                        height = 8,
                    )
                )
            }
        }
        return state.copy(renderItems = MatchTableRenderItems(items = items))
    }
}
