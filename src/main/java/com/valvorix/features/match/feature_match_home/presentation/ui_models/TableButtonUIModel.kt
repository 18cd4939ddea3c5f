package com.valvorix.features.match.feature_match_home.presentation.ui_models

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The button under the table widget that opens the table tab.
 */
data class TableButtonUIModel(
    val id: String,
) : ScreenItem(id)
