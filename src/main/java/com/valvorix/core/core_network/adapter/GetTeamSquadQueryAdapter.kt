/*
 * Writes the variables of GetTeamSquadQuery: the required "teamId" every time, and "year" only
 * when the caller supplied it as Optional.Present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetTeamSquadQuery

object GetTeamSquadQueryAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetTeamSquadQuery,
            withDefaultValues: Boolean,
        ) {
            writer.name("teamId")
            StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
            // Optional.Absent leaves the key out entirely, while Present(null) writes "year":
            // null. present() unwraps the Present and hands its value to NullableStringAdapter.
            if (value.year is Optional.Present<*>) {
                writer.name("year")
                @Suppress("UNCHECKED_CAST")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.year as Optional.Present<String?>)
            }
        }
    }
}
