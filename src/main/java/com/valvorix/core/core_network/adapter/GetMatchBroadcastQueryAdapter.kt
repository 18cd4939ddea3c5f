/*
 * Writes the variables of GetMatchBroadcastQuery as JSON: serializeVariables emits a single
 * "matchId" string entry into an object the caller has already opened, and withDefaultValues does
 * not change what is written.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetMatchBroadcastQuery

object GetMatchBroadcastQueryAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetMatchBroadcastQuery,
            withDefaultValues: Boolean,
        ) {
            writer.name("matchId")
            StringAdapter.toJson(writer, customScalarAdapters, value.matchId)
        }
    }
}
