/*
 * Item ids and hasNextPage are required, while both the pagination object and its cursor may be
 * null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * One page of items; paginationInfo tells whether another page follows.
 */
data class PaginatedItemsFragment(
    val items: List<Item>,
    val paginationInfo: PaginationInfo?,
) : Fragment.Data {
    data class Item(
        val id: String,
    )

    data class PaginationInfo(
        val hasNextPage: Boolean,
        val cursor: String?,
    )
}
