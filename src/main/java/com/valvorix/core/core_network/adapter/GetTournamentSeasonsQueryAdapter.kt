/*
 * Writes the variables of GetTournamentSeasonsQuery: the required "tournamentId" string and then
 * "language", both always present, in that order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTournamentSeasonsQuery
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

object GetTournamentSeasonsQueryAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetTournamentSeasonsQuery,
            withDefaultValues: Boolean,
        ) {
            writer.name("tournamentId")
            StringAdapter.toJson(writer, customScalarAdapters, value.tournamentId)
            // language is serialized by LanguageAdapter rather than StringAdapter, so its JSON
            // form is whatever that adapter writes for the value.
            writer.name("language")
            LanguageAdapter.toJson(writer, customScalarAdapters, value.language)
        }
    }
}
