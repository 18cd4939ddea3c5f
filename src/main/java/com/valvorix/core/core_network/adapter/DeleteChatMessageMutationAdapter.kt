/*
 * Writes the variables of the chat-message deletion mutation. The required messageId string is
 * written under the key "messageId", as a field of a JSON object that the caller has already
 * opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.DeleteChatMessageMutation

object DeleteChatMessageMutationAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteChatMessageMutation,
            withDefaultValues: Boolean,
        ) {
            writer.name("messageId")
            StringAdapter.toJson(writer, customScalarAdapters, value.messageId)
        }
    }
}
