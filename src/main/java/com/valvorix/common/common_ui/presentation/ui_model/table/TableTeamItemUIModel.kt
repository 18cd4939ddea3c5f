package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * One team's line of a standings table; values follow the order of the indicator titles.
 */
data class TableTeamItemUIModel(
    val id: String,
    val teamId: String,
    val position: String,
    val name: String,
    val logo: String,
    val values: List<String>,
    val isHighlighted: Boolean,
    val positionDiff: TablePositionDiffIndicatorType? = null,
    val lastResults: List<MatchResultIndicatorUIModel> = emptyList(),
    val backgroundMainType: BackgroundMainType,
    val borderDrawItemType: BorderDrawItemType,
) : ScreenItem(id)
