/*
 * Lets Apollo parse and serialise StatTypePeriodScore values in operations that use that enum.
 * Both directions go through rawValue, so written and read strings match.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatTypePeriodScore

/**
 * Reads and writes the enum as its raw string value.
 */
object StatTypePeriodScoreAdapter : Adapter<StatTypePeriodScore> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatTypePeriodScore {
        // A JSON null fails the !! with a NullPointerException. Any other string goes to
        // StatTypePeriodScore.safeValueOf.
        val rawValue = reader.nextString()!!
        return StatTypePeriodScore.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: StatTypePeriodScore,
    ) {
        writer.value(value.rawValue)
    }
}
