/*
 * Holds the match table screen as one immutable snapshot that the reducer replaces through copy;
 * every field has a default, so an empty constructor gives a state with no data loaded.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.state

import com.valvorix.common.common_models.domain.match_new.MatchTableData
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition

data class MatchTableScreenState(
    val initialScrollState: ScrollPosition = ScrollPosition(),
    val renderItems: MatchTableRenderItems = MatchTableRenderItems(),
    val loadingState: LoadUIStateType = LoadUIStateType.NONE,
    val playoffState: MatchTablePlayoffState = MatchTablePlayoffState(),
    val data: MatchTableData? = null
)
