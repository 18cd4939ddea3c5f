package com.valvorix.common.common_ui.presentation.ui_model.match_teaser

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * An advert row among match teasers; targetUrl is opened on click.
 */
data class AdMatchTeaserUiModel(
    val id: String,
    val title: String,
    val imageUrl: String,
    val targetUrl: String,
    val description: String,
    val buttonText: String,
    val trackingUrl: String,
) : ScreenItem(id)
