/*
 * Turns a StatWindowTransfers into its rawValue JSON string and back, with the parsing of the raw
 * string delegated to StatWindowTransfers.safeValueOf.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatWindowTransfers

object StatWindowTransfersAdapter : Adapter<StatWindowTransfers> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatWindowTransfers {
        // The !! means a null token result raises NullPointerException here instead of reaching
        // safeValueOf.
        val rawValue = reader.nextString()!!
        return StatWindowTransfers.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: StatWindowTransfers,
    ) {
        writer.value(value.rawValue)
    }
}
