package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.match_new.LastFiveMatchModel
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * The last five matches of the selected team, with their results in the same order.
 */
data class MatchTeamsLastFiveItem(
    val id: String,
    val matchesStatuses: List<LastFiveMatchModel.State>,
    val matches: List<LastFiveMatchItemUIModel>,
    val backgroundMainType: BackgroundMainType,
) : ScreenItem(id)
