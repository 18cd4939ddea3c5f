package com.valvorix.features.match.feature_match_squad.presentation.mapper

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadMainUIMapper
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadRenderItems
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState

class MatchSquadUIMapper(
    private val matchSquadMainUIMapper: MatchSquadMainUIMapper,
) {
    fun map(state: MatchSquadScreenState): MatchSquadRenderItems {
        // A null detailsInfo gives a null match state, which falls to the else branch, and that
        // branch accepts null details.
        val items = when (state.detailsInfo?.matchState) {
            // Only ended and live matches use the unlabelled mapping. Matching a non-null state
            // also proves detailsInfo is non-null, so its details are read without a null check.
            MatchState.MATCH_ENDED, MatchState.MATCH_LIVE -> matchSquadMainUIMapper.mapSquadItemsWithoutLabel(
                items = state.detailsInfo.matchDetails,
                selectedViewType = state.selectedViewType,
                selectedTeamId = state.selectedTeamId,
                expandedId = state.expandedItemId,
            )

            else -> matchSquadMainUIMapper.mapSquadItems(
                items = state.detailsInfo?.matchDetails,
                selectedViewType = state.selectedViewType,
                selectedTeamId = state.selectedTeamId,
                expandedId = state.expandedItemId,
            )
        }
        return MatchSquadRenderItems(
            items = items,
        )
    }
}
