/*
 * Converts PositionLineup constants to and from JSON strings: reading takes one string token and
 * hands it to PositionLineup.safeValueOf, and writing emits the constant's rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.PositionLineup

object PositionLineupAdapter : Adapter<PositionLineup> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PositionLineup {
        // The !! turns a null from nextString into a NullPointerException rather than passing null
        // on.
        val rawValue = reader.nextString()!!
        return PositionLineup.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PositionLineup,
    ) {
        writer.value(value.rawValue)
    }
}
