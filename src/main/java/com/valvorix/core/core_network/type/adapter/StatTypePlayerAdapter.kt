/*
 * Reads a StatTypePlayer from a single JSON string token via StatTypePlayer.safeValueOf and writes
 * a constant back out as its rawValue string.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatTypePlayer

object StatTypePlayerAdapter : Adapter<StatTypePlayer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatTypePlayer {
        val rawValue = reader.nextString()!!
        return StatTypePlayer.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: StatTypePlayer,
    ) {
        // Output is a bare JSON string, not an object, so no key or braces are written here; the
        // caller supplies the field name.
        writer.value(value.rawValue)
    }
}
