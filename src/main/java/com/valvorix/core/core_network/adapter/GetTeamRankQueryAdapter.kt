/*
 * Serializes the GetTeamRankQuery variables as two required strings, teamId and tournamentId.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamRankQuery

object GetTeamRankQueryAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetTeamRankQuery,
            withDefaultValues: Boolean,
        ) {
            // Both keys are written unconditionally and in this order; neither is Optional, so
            // there is no Present check like the one the optional variables need.
            writer.name("teamId")
            StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
            writer.name("tournamentId")
            StringAdapter.toJson(writer, customScalarAdapters, value.tournamentId)
        }
    }
}
