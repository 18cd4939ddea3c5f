/*
 * Writes the variables of GetMatchSquadTabDataQuery into the writer's current object: id every
 * time, and source only when the caller set it as Optional.Present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery
import com.valvorix.core.core_network.type.StatSourceList
import com.valvorix.core.core_network.type.adapter.StatSourceListAdapter

object GetMatchSquadTabDataQueryVariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: GetMatchSquadTabDataQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // An Optional.Absent source leaves the key out entirely, while Optional.Present(null)
        // writes "source": null through nullable(); GraphQL treats these two cases differently.
        if (value.source is Optional.Present<*>) {
            writer.name("source")
            @Suppress("UNCHECKED_CAST")
            StatSourceListAdapter.nullable().present().toJson(writer, customScalarAdapters, value.source as Optional.Present<StatSourceList?>)
        }
    }
}
