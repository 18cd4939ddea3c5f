/*
 * Converts PositionSide values to and from bare JSON strings, parsing through
 * PositionSide.safeValueOf and writing back each constant's rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.PositionSide

object PositionSideAdapter : Adapter<PositionSide> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PositionSide {
        // A null from nextString fails here with NullPointerException because of the !!.
        val rawValue = reader.nextString()!!
        return PositionSide.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PositionSide,
    ) {
        writer.value(value.rawValue)
    }
}
