/*
 * Converts PaginatedItemsFragment.PaginationInfo to and from Apollo JSON, requiring hasNextPage
 * and allowing a null or absent cursor.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PaginationInfoAdapter : Adapter<PaginatedItemsFragment.PaginationInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedItemsFragment.PaginationInfo {
        // The Boolean? local lets the code tell an absent hasNextPage apart from one that is
        // false.
        var _hasNextPage: Boolean? = null
        var _cursor: String? = null

        // Example: {"cursor":null,"hasNextPage":true} yields hasNextPage true and cursor null.
        // {"cursor":"x"} on its own fails in missingField because hasNextPage never arrived.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> _cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PaginatedItemsFragment.PaginationInfo(
            hasNextPage = _hasNextPage ?: missingField(reader, "hasNextPage"),
            cursor = _cursor,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedItemsFragment.PaginationInfo) {
        // Both keys are always written, with cursor as null when absent, so a round trip keeps the
        // same set of keys.
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}
