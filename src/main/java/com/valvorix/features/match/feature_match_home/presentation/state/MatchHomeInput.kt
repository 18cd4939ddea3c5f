/*
 * Immutable input for the main tab's mapper: every field has a default, so an instance with no
 * details, no selections and no filter is valid before anything loads, and copy() changes one
 * choice at a time.
 */
package com.valvorix.features.match.feature_match_home.presentation.state

import com.valvorix.common.common_models.domain.ads.BettingAd
import com.valvorix.common.common_models.domain.match_new.MatchDetails2
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType

/**
 * What MatchHomeStateMapper builds the main tab from: the loaded details and the choices the user
 * made on its widgets. With a filter only the widgets holding one of its ids are shown.
 */
data class MatchHomeInput(
    val details: MatchDetails2? = null,
    val selectedEventId: String = "",
    val viewType: MatchSquadViewType = MatchSquadViewType.FIELD,
    val selectedSquadTeamId: String = "",
    val selectedTeamId: String = "",
    val bettingOddsTitles: List<BettingAd>? = null,
    val filter: Filter? = null,
) {
    /**
     * A nullable wrapper, so having no filter differs from a filter with an empty id list.
     */
    data class Filter(val filterIds: List<String>)
}
