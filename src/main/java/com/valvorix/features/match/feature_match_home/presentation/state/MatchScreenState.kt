/*
 * Immutable snapshot of the match screen that MatchScreenStateReducer copies from one event to the
 * next. It keeps the raw match details, ad data and user selections next to the render items
 * derived from them. Every field has a default, so MatchScreenState() is a valid starting state
 * with no data and no loading indicator.
 */
package com.valvorix.features.match.feature_match_home.presentation.state

import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.ads.BettingAd
import com.valvorix.common.common_models.domain.match_new.MatchDetails2
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchRenderItems
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType

/**
 * The class does not keep renderItems in sync itself; the reducer recomputes it from data, the
 * selection fields and adsBettingOdds.
 */
data class MatchScreenState(
    val initialScrollState: ScrollPosition = ScrollPosition(),
    val renderItems: MatchHomeState = MatchHomeState(),
    val loadingState: LoadUIStateType = LoadUIStateType.NONE,
    val matchEventSelectedId: String = "",
    val infoWidgetSelectedTeamId: String = "",
    val data: MatchDetails2? = null,
    val squadExpandedItemId: String? = null,
    val squadSelectedViewType: MatchSquadViewType = MatchSquadViewType.FIELD,
    val squadSelectedTeamId: String = "",
    val bottomSheetRenderItems: MatchRenderItems = MatchRenderItems(),
    val adsBannerModel: AdsBannerModel? = null,
    val adsBettingOdds: List<BettingAd>? = null,
)
