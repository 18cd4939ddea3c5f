/*
 * Converts a PinnedItemData.PinnedItem to and from JSON with the fields id, name and isPinned,
 * using Apollo's String and Boolean adapters. fromJson reads names until the reader reports none
 * are left, then checks that all three were found. toJson writes the three fields in a fixed
 * order. Neither method opens or closes the JSON object, so the caller must already be inside one.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PinnedItemAdapter : Adapter<PinnedItemData.PinnedItem> {
    /**
     * The positions in this list are the indexes matched in fromJson's when and used in toJson.
     * Reordering the list means changing both.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "isPinned")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PinnedItemData.PinnedItem {
        var id: String? = null
        var name: String? = null
        var isPinned: Boolean? = null

        while (true) {
            // selectName returns the index of the next name in RESPONSE_NAMES and skips names that
            // are not in it. It returns -1 when the object has no more names, and that ends the
            // loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isPinned = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, so each of these three values is non-null past this point. If a key
        // appears twice, the later value overwrites the earlier one.
        id ?: missingField(reader, "id")
        name ?: missingField(reader, "name")
        isPinned ?: missingField(reader, "isPinned")

        return PinnedItemData.PinnedItem(
            id = id,
            name = name,
            isPinned = isPinned,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PinnedItemData.PinnedItem,
    ) {
        writer.name(RESPONSE_NAMES[0])
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name(RESPONSE_NAMES[1])
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name(RESPONSE_NAMES[2])
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isPinned)
    }
}
