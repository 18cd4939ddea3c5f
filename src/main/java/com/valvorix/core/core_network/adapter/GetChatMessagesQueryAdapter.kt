/*
 * Writes the variables of the chat-messages query: chatId always, as a required string, and before
 * only when the caller set it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetChatMessagesQuery

object GetChatMessagesQueryAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetChatMessagesQuery,
            withDefaultValues: Boolean,
        ) {
            writer.name("chatId")
            StringAdapter.toJson(writer, customScalarAdapters, value.chatId)
            // An Optional.Absent before writes no key at all, while Present(null) writes "before":
            // null, and Present("m42") writes "before": "m42". The cast is unchecked because the
            // type check cannot see the type argument.
            if (value.before is Optional.Present<*>) {
                writer.name("before")
                @Suppress("UNCHECKED_CAST")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.before as Optional.Present<String?>)
            }
        }
    }
}
