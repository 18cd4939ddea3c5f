package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The "about the match" widget; referees is null when no referee is known.
 */
data class AboutMatchItemUIModel(
    val id: String,
    val match: AboutMatchHeaderUIModel,
    val referees: AboutMatchUIModel?,
) : ScreenItem(id)
