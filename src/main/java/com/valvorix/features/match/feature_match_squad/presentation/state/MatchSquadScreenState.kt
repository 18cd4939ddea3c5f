/*
 * Immutable snapshot of the match squad screen, replaced through copy by
 * MatchSquadScreenStateReducer. The reducer derives renderItems from the other fields through its
 * mapper, so renderItems goes stale if another field changes without a remap. selectedTeamId
 * starts empty and expandedItemId null until data arrives or a group is toggled.
 */
package com.valvorix.features.match.feature_match_squad.presentation.state

import com.valvorix.common.common_models.domain.match_new.MatchStateModel
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchRenderItems
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType

data class MatchSquadScreenState(
    // scroll
    val initialScrollState: ScrollPosition = ScrollPosition(),
    // data
    val loadingState: LoadUIStateType = LoadUIStateType.NONE,
    val data: MatchStateModel? = null,
    // render items
    val renderItems: MatchSquadRenderItems = MatchSquadRenderItems(),
    val bottomSheetRenderItems: MatchRenderItems = MatchRenderItems(),
    // meta
    val expandedItemId: String? = null,
    val selectedViewType: MatchSquadViewType = MatchSquadViewType.FIELD,
    val selectedTeamId: String = "",
)
