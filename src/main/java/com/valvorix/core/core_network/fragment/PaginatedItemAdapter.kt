/*
 * Reads and writes one PaginatedItemsFragment.Item, an object whose only field is a required
 * string id.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PaginatedItemAdapter : Adapter<PaginatedItemsFragment.Item> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedItemsFragment.Item {
        var _id: String? = null

        // The loop reads keys until the reader reports none left, keeping any id it sees. If no id
        // was seen, missingField throws instead of building an Item, so {} fails.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PaginatedItemsFragment.Item(
            id = _id ?: missingField(reader, "id"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedItemsFragment.Item) {
        // toJson writes only the id key, so the caller must already have opened the object.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
