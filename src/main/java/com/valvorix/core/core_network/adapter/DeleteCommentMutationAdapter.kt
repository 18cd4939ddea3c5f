/*
 * Writes the variables of the comment deletion mutation. The comment's id string is written under
 * the key "id", as a field of an object that the caller opens before this call and closes after
 * it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.DeleteCommentMutation

object DeleteCommentMutationAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteCommentMutation,
            withDefaultValues: Boolean,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
