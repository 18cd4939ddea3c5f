/*
 * Writes the variables of GetMatchHomeTabDataQuery: "matchId" and "tournamentId" are always
 * written as strings, followed by "source" only when it was given as Optional.Present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetMatchHomeTabDataQuery
import com.valvorix.core.core_network.type.StatSourceList
import com.valvorix.core.core_network.type.adapter.StatSourceListAdapter

object GetMatchHomeTabDataQueryAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetMatchHomeTabDataQuery,
            withDefaultValues: Boolean,
        ) {
            writer.name("matchId")
            StringAdapter.toJson(writer, customScalarAdapters, value.matchId)
            writer.name("tournamentId")
            StringAdapter.toJson(writer, customScalarAdapters, value.tournamentId)
            // An Absent source leaves the key out, while Present(null) sends an explicit null, so
            // the server can tell a value that was not given from one given as null.
            if (value.source is Optional.Present<*>) {
                writer.name("source")
                // Only the generic type argument is unchecked here; the is test above guarantees
                // Present.
                @Suppress("UNCHECKED_CAST")
                StatSourceListAdapter.nullable().present().toJson(writer, customScalarAdapters, value.source as Optional.Present<StatSourceList?>)
            }
        }
    }
}
