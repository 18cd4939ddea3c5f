package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The items of one widget of a match screen, kept together so that they are shown or left out as
 * a whole.
 */
data class MatchWidgetGroup(
    val items: List<ScreenItem>,
)
