/*
 * Converts TagTabFilter to and from JSON for Apollo. fromJson reads the next token as a string and
 * resolves it through TagTabFilter.safeValueOf, and toJson writes the enum's rawValue back.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.TagTabFilter

/**
 * Reads and writes the enum as its raw string value.
 */
object TagTabFilterAdapter : Adapter<TagTabFilter> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagTabFilter {
        // The !! throws a NullPointerException when the token reads as null.
        val rawValue = reader.nextString()!!
        return TagTabFilter.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TagTabFilter,
    ) {
        writer.value(value.rawValue)
    }
}
