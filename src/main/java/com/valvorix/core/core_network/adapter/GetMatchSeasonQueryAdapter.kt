/*
 * Writes the single matchId variable of GetMatchSeasonQuery as a JSON string field, straight into
 * the writer's current object, without opening or closing one itself.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetMatchSeasonQuery

object GetMatchSeasonQueryAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetMatchSeasonQuery,
            withDefaultValues: Boolean,
        ) {
            writer.name("matchId")
            StringAdapter.toJson(writer, customScalarAdapters, value.matchId)
        }
    }
}
