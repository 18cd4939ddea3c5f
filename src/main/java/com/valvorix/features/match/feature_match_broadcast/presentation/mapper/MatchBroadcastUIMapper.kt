/*
 * Turns the broadcast screen state into the flat list of items the screen renders. The grouped
 * broadcasts are flattened into one list and ordered by the chosen sort. They are then narrowed by
 * the switcher, where ALL keeps everything and any other value keeps only broadcasts with an icon.
 * A non-empty result becomes a spacer, then a header carrying the sort selector and switcher, then
 * the message items from the shared message mapper. The mapper keeps no state between calls; every
 * result is derived from the state passed in.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.mapper

import com.valvorix.common.common_models.domain.match.match_broadcast.MatchBroadcastIconType
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBroadcastUIMapper as MatchBroadcastMessageUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItem
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadItem
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSortType
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSwitcherType
import com.valvorix.features.match.feature_match_broadcast.presentation.models.MatchBroadcastHeaderItem
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastRenderItems
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastScreenState

internal class MatchBroadcastUIMapper(
    private val resourceManager: ResourceManager,
    private val matchBroadcastMessageUIMapper: MatchBroadcastMessageUIMapper,
) {

    /**
     * Returns no items when there are no broadcasts at all or when the chosen filter
     * leaves none.
     */
    fun mapToScreenState(state: MatchBroadcastScreenState): MatchBroadcastRenderItems {
        // isNullOrEmpty treats a null data, a null broadcasts map and an empty map the same way.
        if (state.data?.broadcasts.isNullOrEmpty()) {
            return MatchBroadcastRenderItems()
        }
        // Newest first unless the old-first order is selected
        val broadcasts = state.data?.broadcasts?.values?.flatten()?.let {
            if (state.broadcastSortType == BroadcastSortType.OLD) it else it.reversed()
        }
        // For any switcher value other than ALL, a broadcast survives only if its iconType is
        // non-null and not EMPTY.
        val filteredBroadcasts = if (state.broadcastSwitcherType == BroadcastSwitcherType.ALL) {
            broadcasts
        } else {
            broadcasts?.filter {
                it.iconType != MatchBroadcastIconType.EMPTY && it.iconType != null
            }
        }.orEmpty()
        // This second empty case occurs when every group list is empty, or when a non-ALL switcher
        // finds no broadcast with an icon.
        if (filteredBroadcasts.isEmpty()) {
            return MatchBroadcastRenderItems()
        }
        val mappedItems = buildList {
            // These ids are fixed strings, so the spacer, header and selector carry the same ids
            // on every call.
            add(
                SpacerItem(
                    id = "match_broadcast_top_space_item_id",
                    height = 16
                )
            )
            // The check runs on the unfiltered list, so the switcher stays visible after the user
            // picks the filtered view. When it is false no broadcast has an icon, and a non-ALL
            // switcher would already have returned empty above.
            val showSwitcher = broadcasts?.any {
                it.iconType != MatchBroadcastIconType.EMPTY && it.iconType != null
            } == true
            add(
                MatchBroadcastHeaderItem(
                    id = "match_broadcast_messages_header_item_id",
                    broadcastSwitcherType = state.broadcastSwitcherType,
                    selectorItem = SelectorItem(
                        id = "match_broadcast_messages_selector_item_id",
                        selectedItemTitle = when (state.broadcastSortType) {
                            BroadcastSortType.OLD -> resourceManager.getString(R.string.sort_old_first)
                            BroadcastSortType.NEW -> resourceManager.getString(R.string.sort_new_first)
                        },
                        items = listOf(
                            SquadItem(
                                displayedTitle = resourceManager.getString(R.string.sort_new_first),
                                value = BroadcastSortType.NEW,
                            ),
                            SquadItem(
                                displayedTitle = resourceManager.getString(R.string.sort_old_first),
                                value = BroadcastSortType.OLD,
                            ),
                        )
                    ),
                    showSwitcher = showSwitcher
                )
            )
            // Message items come last and keep the sorted, filtered order.
            addAll(matchBroadcastMessageUIMapper.mapBroadcasts(filteredBroadcasts))
        }
        return MatchBroadcastRenderItems(items = mappedItems)
    }

}
