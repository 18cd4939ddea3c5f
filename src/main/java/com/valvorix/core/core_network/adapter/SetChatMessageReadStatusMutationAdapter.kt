/*
 * Writes the variables for marking a chat message read as two JSON strings, chatId followed by
 * messageId, into an object the caller opened; both entries are written whatever withDefaultValues
 * says.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.SetChatMessageReadStatusMutation

object SetChatMessageReadStatusMutationAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SetChatMessageReadStatusMutation,
            withDefaultValues: Boolean,
        ) {
            writer.name("chatId")
            StringAdapter.toJson(writer, customScalarAdapters, value.chatId)
            writer.name("messageId")
            StringAdapter.toJson(writer, customScalarAdapters, value.messageId)
        }
    }
}
