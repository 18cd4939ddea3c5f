/*
 * Groups teaser items into one screen item whose id joins the class name and each item's hash
 * code.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match_teaser

import com.valvorix.common.common_models.domain.ScreenItem

data class MatchShortTeaserCardUIModel(
    val items: List<Any>,
) : ScreenItem(
    "${MatchShortTeaserCardUIModel::class.simpleName} ${items.joinToString(" ") { it.hashCode().toString() }}",
)
