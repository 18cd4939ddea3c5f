/*
 * Writes the report mutation's three required string variables, id, contentType and reason, in
 * that order into a JSON object the caller has already opened. All three are always written
 * because none is wrapped in Optional.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.ReportContentMutation

object ReportContentMutationAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ReportContentMutation,
            withDefaultValues: Boolean,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("contentType")
            StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
            writer.name("reason")
            StringAdapter.toJson(writer, customScalarAdapters, value.reason)
        }
    }
}
