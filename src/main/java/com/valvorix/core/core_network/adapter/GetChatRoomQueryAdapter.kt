/*
 * Writes the two optional variables of the chat-room query, chatId and then entityId, each only
 * when it is Optional.Present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetChatRoomQuery

object GetChatRoomQueryAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetChatRoomQuery,
            withDefaultValues: Boolean,
        ) {
            // An Absent value writes no key, and Present(null) writes an explicit null. With only
            // entityId set, the output holds just "entityId". With neither set, this writes
            // nothing and the caller's object stays empty.
            if (value.chatId is Optional.Present<*>) {
                writer.name("chatId")
                @Suppress("UNCHECKED_CAST")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.chatId as Optional.Present<String?>)
            }
            if (value.entityId is Optional.Present<*>) {
                writer.name("entityId")
                @Suppress("UNCHECKED_CAST")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.entityId as Optional.Present<String?>)
            }
        }
    }
}
