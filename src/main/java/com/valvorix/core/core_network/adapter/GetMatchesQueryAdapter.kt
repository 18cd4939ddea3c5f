/*
 * Writes the optional filter variables of GetMatchesQuery as JSON fields. Each of tournamentId,
 * seasonId, teamId, playerId, popular, language, roundId and stageId is written only when it is
 * Optional.Present, so a query with no filters set writes no fields at all.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetMatchesQuery
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

object GetMatchesQueryAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetMatchesQuery,
            withDefaultValues: Boolean,
        ) {
            // An absent value leaves the field out, and Present(null) writes an explicit null
            // through nullable(). For example, tournamentId = Present("x") with every other filter
            // absent writes only tournamentId: "x".
            if (value.tournamentId is Optional.Present<*>) {
                writer.name("tournamentId")
                // The unchecked cast only narrows the Present already checked above to the value
                // type the adapter expects. The same pattern repeats for every variable below.
                @Suppress("UNCHECKED_CAST")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.tournamentId as Optional.Present<String?>)
            }
            if (value.seasonId is Optional.Present<*>) {
                writer.name("seasonId")
                @Suppress("UNCHECKED_CAST")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.seasonId as Optional.Present<String?>)
            }
            if (value.teamId is Optional.Present<*>) {
                writer.name("teamId")
                @Suppress("UNCHECKED_CAST")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.teamId as Optional.Present<String?>)
            }
            if (value.playerId is Optional.Present<*>) {
                writer.name("playerId")
                @Suppress("UNCHECKED_CAST")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.playerId as Optional.Present<String?>)
            }
            // popular is the one boolean filter and is written through BooleanAdapter, so a
            // present true or false appears as a JSON boolean.
            if (value.popular is Optional.Present<*>) {
                writer.name("popular")
                @Suppress("UNCHECKED_CAST")
                BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.popular as Optional.Present<Boolean?>)
            }
            // language is written through LanguageAdapter rather than StringAdapter, so the enum
            // is turned into JSON by that adapter.
            if (value.language is Optional.Present<*>) {
                writer.name("language")
                @Suppress("UNCHECKED_CAST")
                LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, value.language as Optional.Present<Language?>)
            }
            if (value.roundId is Optional.Present<*>) {
                writer.name("roundId")
                @Suppress("UNCHECKED_CAST")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.roundId as Optional.Present<String?>)
            }
            if (value.stageId is Optional.Present<*>) {
                writer.name("stageId")
                @Suppress("UNCHECKED_CAST")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.stageId as Optional.Present<String?>)
            }
        }
    }
}
