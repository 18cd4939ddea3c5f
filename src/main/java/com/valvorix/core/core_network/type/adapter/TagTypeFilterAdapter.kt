/*
 * Converts TagTypeFilter to and from JSON for Apollo. fromJson reads the next token as a string
 * and resolves it with TagTypeFilter.safeValueOf, and toJson writes rawValue back.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.TagTypeFilter

/**
 * Reads and writes the enum as its raw string value.
 */
object TagTypeFilterAdapter : Adapter<TagTypeFilter> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagTypeFilter {
        // The !! throws a NullPointerException when the token reads as null.
        val rawValue = reader.nextString()!!
        return TagTypeFilter.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TagTypeFilter,
    ) {
        writer.value(value.rawValue)
    }
}
