/*
 * Converts the paginated items fragment between GraphQL JSON and its Kotlin class. fromJson walks
 * the object's keys in any order, filling a required item list and an optional pagination block,
 * and rejects a response that has no items. toJson writes both fields back in a fixed order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PaginatedItemsFragmentAdapter : Adapter<PaginatedItemsFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedItemsFragment {
        var items: List<PaginatedItemsFragment.Item>? = null
        var paginationInfo: PaginatedItemsFragment.PaginationInfo? = null
        while (true) {
            // selectName gives each key's position in RESPONSE_NAMES, so 0 is "items" and 1 is
            // "paginationInfo"; the else branch ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> items = PaginatedItemAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                1 -> paginationInfo = PaginationInfoAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so once past this check items is known to be non-null for the
        // constructor.
        if (items == null) {
            missingField(reader, "items")
        }
        return PaginatedItemsFragment(items, paginationInfo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedItemsFragment) {
        writer.name("items")
        PaginatedItemAdapter.obj(true).list().toJson(
            writer,
            customScalarAdapters,
            value.items
        )
        writer.name("paginationInfo")
        PaginationInfoAdapter.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.paginationInfo
        )
    }

    /**
     * The order here must match the when indices in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("items", "paginationInfo")
}
