/*
 * Maps TagIdType to and from a bare JSON string: fromJson passes the token to
 * TagIdType.safeValueOf, and toJson writes the constant's rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.TagIdType

object TagIdTypeAdapter : Adapter<TagIdType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagIdType {
        // The !! makes a null from nextString fail with NullPointerException.
        val rawValue = reader.nextString()!!
        return TagIdType.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TagIdType,
    ) {
        writer.value(value.rawValue)
    }
}
