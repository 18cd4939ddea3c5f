/*
 * Models the filter panel of a matches list. The panel holds filter groups, and each group holds
 * its choices. Every choice carries the filter kind it belongs to, so a tap can be handled by its
 * type.
 */
package com.valvorix.common.common_ui.presentation.ui_model.matches

import com.valvorix.common.common_models.domain.ScreenItem

enum class MatchesFilterType {
    BY_SEASON,
    BY_TOURNAMENT,
    BY_ROUND,
    BY_TOUR,
    BY_TEAM,
    BY_RESULT,
}

/**
 * One choice of a filter; parentId is the group of a round.
 */
data class FilterItem(
    val id: String,
    val title: String,
    val type: MatchesFilterType,
    val parentId: String? = null,
)

/**
 * One filter of a matches list: the title of its current choice and the choices.
 */
data class FilterGroup(
    val title: String,
    val items: List<FilterItem>,
)

/**
 * The row of filters above a matches list.
 */
data class FilterPanel(
    val id: String,
    val filterGroups: List<FilterGroup>,
) : ScreenItem(id)
