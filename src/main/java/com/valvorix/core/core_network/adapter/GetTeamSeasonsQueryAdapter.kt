/*
 * Writes the variables of GetTeamSeasonsQuery as JSON: one required "teamId" string, emitted under
 * that name through the library's StringAdapter, with nothing read back.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamSeasonsQuery

object GetTeamSeasonsQueryAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetTeamSeasonsQuery,
            withDefaultValues: Boolean,
        ) {
            writer.name("teamId")
            StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
        }
    }
}
