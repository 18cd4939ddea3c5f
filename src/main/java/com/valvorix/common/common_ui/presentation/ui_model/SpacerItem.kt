package com.valvorix.common.common_ui.presentation.ui_model

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * An empty gap in a list; height is in dp.
 */
data class SpacerItem(
    val id: String,
    val height: Int,
) : ScreenItem(id)
