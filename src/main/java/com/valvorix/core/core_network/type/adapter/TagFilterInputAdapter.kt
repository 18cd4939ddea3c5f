/*
 * Serializes a TagFilterInput into the fields of a GraphQL input object: the required id is always
 * written, then the optional filters tagType, tab, season and tournament in that order, each only
 * when its Optional is Present. The two enum filters go through their own adapters, the two string
 * filters through NullableStringAdapter. fromJson throws because the type is write-only.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.type.TagFilterInput

object TagFilterInputAdapter : Adapter<TagFilterInput> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TagFilterInput,
    ) {
        // id is not Optional and uses the non-null StringAdapter, so every serialized filter
        // carries an id.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        if (value.tagType is Optional.Present) {
            writer.name("tagType")
            // nullable() wraps the enum adapter so Present(null) becomes an explicit JSON null,
            // while Absent skips the key entirely.
            TagTypeFilterAdapter.nullable().present().toJson(writer, customScalarAdapters, value.tagType)
        }
        if (value.tab is Optional.Present) {
            writer.name("tab")
            TagTabFilterAdapter.nullable().present().toJson(writer, customScalarAdapters, value.tab)
        }
        // Example: id = "t1", season = Present("s1") and the other fields Absent gives
        // "id":"t1","season":"s1".
        if (value.season is Optional.Present) {
            writer.name("season")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.season)
        }
        if (value.tournament is Optional.Present) {
            writer.name("tournament")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.tournament)
        }
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TagFilterInput {
        throw IllegalStateException("Input type used in output position")
    }
}
