/*
 * Writes the update-user variables as id, name and bio, all three as JSON strings in that order,
 * into an object the caller opened. Every entry is written on every call, so withDefaultValues
 * does not alter the output.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.UpdateUserMutation

object UpdateUserMutationAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateUserMutation,
            withDefaultValues: Boolean,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("bio")
            StringAdapter.toJson(writer, customScalarAdapters, value.bio)
        }
    }
}
