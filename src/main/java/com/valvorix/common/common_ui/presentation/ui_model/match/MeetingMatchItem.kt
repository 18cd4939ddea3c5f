package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * The list of earlier meetings of the two teams, under a title with their count.
 */
data class MeetingMatchItem(
    val id: String,
    val title: String,
    val matches: List<MeetingMatchRow>,
    val type: BackgroundMainType,
) : ScreenItem(id)
