package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * The note that marks the players who started the previous match.
 */
data class MatchSquadStartingInPrevMatchUIModel(
    val id: String,
    val title: String,
    val backgroundMainType: BackgroundMainType,
) : ScreenItem(id)
