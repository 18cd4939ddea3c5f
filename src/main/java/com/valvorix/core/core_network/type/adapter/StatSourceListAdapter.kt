/*
 * Lets Apollo parse and serialise statistics source values. Writing emits rawValue, so UNKNOWN__
 * would be sent as the string "UNKNOWN__".
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatSourceList

/**
 * Reads and writes the enum as its raw string value.
 */
object StatSourceListAdapter : Adapter<StatSourceList> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatSourceList {
        // A JSON null fails the !! with a NullPointerException. Any source other than VALVORIX_HUB
        // maps to UNKNOWN__.
        val rawValue = reader.nextString()!!
        return StatSourceList.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: StatSourceList,
    ) {
        writer.value(value.rawValue)
    }
}
