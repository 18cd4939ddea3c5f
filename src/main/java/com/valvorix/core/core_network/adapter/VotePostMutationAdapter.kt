/*
 * Writes the vote variables as the post id, a JSON string, and up, a JSON boolean, into an object
 * the caller opened; both entries are written on every call, so withDefaultValues has no effect.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.VotePostMutation

object VotePostMutationAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: VotePostMutation,
            withDefaultValues: Boolean,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("up")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.up)
        }
    }
}
