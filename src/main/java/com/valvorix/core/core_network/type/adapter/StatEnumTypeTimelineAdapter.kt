/*
 * Lets Apollo parse and serialise timeline event types. Writing emits rawValue, so UNKNOWN__ would
 * be sent as the string "UNKNOWN__".
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatEnumTypeTimeline

/**
 * Reads and writes the enum as its raw string value.
 */
object StatEnumTypeTimelineAdapter : Adapter<StatEnumTypeTimeline> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatEnumTypeTimeline {
        // A JSON null fails the !! with a NullPointerException. An unlisted event type maps to
        // UNKNOWN__ instead of failing.
        val rawValue = reader.nextString()!!
        return StatEnumTypeTimeline.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: StatEnumTypeTimeline,
    ) {
        writer.value(value.rawValue)
    }
}
