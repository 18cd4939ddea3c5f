/*
 * Lets Apollo parse and serialise penalty shootout kick statuses. Writing emits rawValue, so
 * UNKNOWN__ would be sent as the string "UNKNOWN__".
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatPenaltyShootoutStatus

/**
 * Reads and writes the enum as its raw string value.
 */
object StatPenaltyShootoutStatusAdapter : Adapter<StatPenaltyShootoutStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatPenaltyShootoutStatus {
        // A JSON null fails the !! with a NullPointerException. An unlisted status maps to
        // UNKNOWN__ instead of failing.
        val rawValue = reader.nextString()!!
        return StatPenaltyShootoutStatus.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: StatPenaltyShootoutStatus,
    ) {
        writer.value(value.rawValue)
    }
}
