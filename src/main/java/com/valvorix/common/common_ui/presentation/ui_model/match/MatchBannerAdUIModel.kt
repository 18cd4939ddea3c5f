package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * An image banner advert placed among a match screen's widgets.
 */
data class MatchBannerAdUIModel(
    val id: String,
    val bannerUrl: String,
) : ScreenItem(id)
