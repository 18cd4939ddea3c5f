/*
 * Writes the match-center query's three required variables into a JSON object the caller has
 * already opened: date and timezone as strings, and language through LanguageAdapter. They are
 * always written, in that fixed order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.MatchCenterQuery
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

object MatchCenterQueryAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MatchCenterQuery,
            withDefaultValues: Boolean,
        ) {
            writer.name("date")
            StringAdapter.toJson(writer, customScalarAdapters, value.date)
            writer.name("language")
            LanguageAdapter.toJson(writer, customScalarAdapters, value.language)
            writer.name("timezone")
            StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
        }
    }
}
