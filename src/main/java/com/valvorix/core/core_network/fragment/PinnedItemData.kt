/*
 * Holds a non-null list of pinned items, each with a required id, name and isPinned flag.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Items pinned on top of a list.
 */
data class PinnedItemData(
    val pinnedItems: List<PinnedItem>,
) : Fragment.Data {
    data class PinnedItem(
        val id: String,
        val name: String,
        val isPinned: Boolean,
    )
}
