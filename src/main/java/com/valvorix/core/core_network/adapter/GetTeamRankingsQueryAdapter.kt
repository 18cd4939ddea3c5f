/*
 * Serializes the GetTeamRankingsQuery variables: seasonId, attribute and perGame are always
 * written, and limit only when it is Optional.Present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetTeamRankingsQuery

object GetTeamRankingsQueryAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetTeamRankingsQuery,
            withDefaultValues: Boolean,
        ) {
            // The required variables are written first in a fixed order; they are plain String and
            // Boolean values passed straight to their adapters.
            writer.name("seasonId")
            StringAdapter.toJson(writer, customScalarAdapters, value.seasonId)
            writer.name("attribute")
            StringAdapter.toJson(writer, customScalarAdapters, value.attribute)
            writer.name("perGame")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.perGame)
            // With limit = Optional.Absent the key is omitted; Optional.Present(null) writes
            // "limit": null, and Optional.Present(10) writes "limit": 10.
            if (value.limit is Optional.Present<*>) {
                writer.name("limit")
                @Suppress("UNCHECKED_CAST")
                IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.limit as Optional.Present<Int?>)
            }
        }
    }
}
