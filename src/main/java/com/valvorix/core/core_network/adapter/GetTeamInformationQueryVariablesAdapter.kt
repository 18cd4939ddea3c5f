/*
 * Writes the GetTeamInformationQuery variables, putting id under the "id" key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamInformationQuery

object GetTeamInformationQueryVariablesAdapter {
    /**
     * The parameters come in the order writer, value, customScalarAdapters, so callers must pass
     * them in this order.
     */
    fun serializeVariables(
        writer: JsonWriter,
        value: GetTeamInformationQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
