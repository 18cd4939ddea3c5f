package com.valvorix.features.match.feature_match_squad.presentation.mapper

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadUIMapper as MatchSquadMainUIMapper
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadRenderItems
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState

class MatchSquadUIMapper(
    private val matchSquadMainUIMapper: MatchSquadMainUIMapper,
) {
    fun map(state: MatchSquadScreenState): MatchSquadRenderItems {
        // A null data gives a null match state, which falls to the else branch, and that
        // branch accepts null details.
        val items = when (state.data?.matchState) {
            // Only ended and live matches use the unlabelled mapping. Matching a non-null state
            // also proves data is non-null, so its details are read without a null check.
            MatchState.MATCH_ENDED, MatchState.MATCH_LIVE -> matchSquadMainUIMapper.mapSquadItemsWithoutLabel(
                data = state.data.matchDetails,
                selectedViewType = state.selectedViewType,
                selectedTeamId = state.selectedTeamId,
                basketOutEnabled = state.selectedTeamId,
            )

            else -> matchSquadMainUIMapper.mapSquadItems(
                data = state.data?.matchDetails,
                selectedViewType = state.selectedViewType,
                selectedTeamId = state.selectedTeamId,
                basketOutEnabled = state.selectedTeamId,
            )
        }
        return MatchSquadRenderItems(
            items = items,
        )
    }
}
