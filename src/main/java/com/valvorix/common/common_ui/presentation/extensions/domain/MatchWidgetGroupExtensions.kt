/*
 * Builds and reads lists of match widget groups. addItems adds nothing for an empty list.
 * filterItems keeps whole groups that hold any of the ids, e.g. groups [a, b], [c], [d, e] with
 * ids [d] give [d, e]. withBannerItem adds the banner only after group 0, so an empty list stays
 * empty.
 */
package com.valvorix.common.common_ui.presentation.extensions.domain

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetGroup

/**
 * Adds the items as one widget group; a widget that mapped to nothing adds no group.
 */
fun MutableList<MatchWidgetGroup>.addItems(items: List<*>) {
    // Every element must be a ScreenItem, or the cast fails.
    if (items.isNotEmpty()) add(MatchWidgetGroup(items = items.map { it as ScreenItem }))
}

/**
 * The items of the groups that hold an item with one of [filterIds], in group order.
 */
fun List<MatchWidgetGroup>.filterItems(filterIds: List<String>): List<ScreenItem> =
    filter { group -> group.items.any { it.itemId in filterIds } }
        .flatMap { group -> group.items }

/**
 * The items of all groups, with the banner of the ad unit [adId] after the first group.
 */
fun List<MatchWidgetGroup>.withBannerItem(adId: String): List<ScreenItem> =
    flatMapIndexed { index, group ->
        if (index == 0) group.items + MatchBannerItem(id = "match_banner_item_id", adId = adId) else group.items
    }
