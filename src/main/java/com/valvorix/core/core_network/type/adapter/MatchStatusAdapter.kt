/*
 * Lets Apollo parse and serialise MatchStatus values in operations that use that enum. Both
 * directions go through rawValue, so written and read strings match.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.MatchStatus

/**
 * Reads and writes the enum as its raw string value.
 */
object MatchStatusAdapter : Adapter<MatchStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchStatus {
        // A JSON null fails the !! with a NullPointerException. Any other string goes to
        // MatchStatus.safeValueOf.
        val rawValue = reader.nextString()!!
        return MatchStatus.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: MatchStatus,
    ) {
        writer.value(value.rawValue)
    }
}
