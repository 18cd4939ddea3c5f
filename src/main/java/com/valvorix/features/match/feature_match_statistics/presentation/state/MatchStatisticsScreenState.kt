/*
 * Holds the immutable statistics screen state: the load status, the match data, the prebuilt
 * render items, the team chosen for the last-five view and an optional banner. Every field has a
 * default, so an empty constructor gives the idle, empty state.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.state

import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.match_new.MatchData
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType

data class MatchStatisticsScreenState(
    val loadingState: LoadUIStateType = LoadUIStateType.NONE,
    val data: MatchData? = null,
    val renderItems: RenderItems = RenderItems(),
    val lastFiveSelectedTeamId: String = "",
    val adsBannerModel: AdsBannerModel? = null,
)
