/*
 * Writes the tournament-table query's variables, tournamentId then season, as string fields into a
 * JSON object the caller has already opened. Both are always written because neither is wrapped in
 * Optional.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTournamentTableQuery

object GetTournamentTableQueryAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetTournamentTableQuery,
        ) {
            writer.name("tournamentId")
            StringAdapter.toJson(writer, customScalarAdapters, value.tournamentId)
            writer.name("season")
            StringAdapter.toJson(writer, customScalarAdapters, value.season)
        }
    }
}
