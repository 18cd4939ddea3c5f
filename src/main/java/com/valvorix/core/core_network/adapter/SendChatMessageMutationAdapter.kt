/*
 * Writes the send-chat-message variables as chatId and then text, both as JSON strings, into an
 * object the caller opened; both entries are written on every call, whatever withDefaultValues
 * says.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.SendChatMessageMutation

object SendChatMessageMutationAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SendChatMessageMutation,
            withDefaultValues: Boolean,
        ) {
            writer.name("chatId")
            StringAdapter.toJson(writer, customScalarAdapters, value.chatId)
            writer.name("text")
            StringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }
}
