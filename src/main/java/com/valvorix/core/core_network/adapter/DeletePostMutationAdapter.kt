/*
 * Writes the variables of the post deletion mutation. The required post id is written under the
 * key "id", inside a JSON object that the caller opens and closes around this call.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.DeletePostMutation

object DeletePostMutationAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeletePostMutation,
            withDefaultValues: Boolean,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
