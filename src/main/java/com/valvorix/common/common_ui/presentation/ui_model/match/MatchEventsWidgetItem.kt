package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The events widget: the timeline, the detail card of the selected event, and the position the
 * timeline is scrolled to.
 */
data class MatchEventsWidgetItem(
    val id: String,
    val homeTeamName: String,
    val awayTeamName: String,
    val homeTeamLogo: String,
    val awayTeamLogo: String,
    val eventItems: List<MatchEventUIModel>,
    val selectedItem: MatchEventDetailedUIModel?,
    val scrollPosition: Int,
) : ScreenItem(id)
