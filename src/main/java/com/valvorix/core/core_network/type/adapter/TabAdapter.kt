/*
 * Lets Apollo parse and serialise the tab enum nested in TournamentFragment. Both directions go
 * through rawValue, so a written tab reads back to the same value.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.fragment.TournamentFragment

/**
 * Reads and writes a tournament tab as its raw string value.
 */
object TabAdapter : Adapter<TournamentFragment.Tab> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentFragment.Tab {
        // A JSON null fails the !! with a NullPointerException. Any other string goes to
        // TournamentFragment.Tab.safeValueOf.
        val rawValue = reader.nextString()!!
        return TournamentFragment.Tab.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TournamentFragment.Tab,
    ) {
        writer.value(value.rawValue)
    }
}
