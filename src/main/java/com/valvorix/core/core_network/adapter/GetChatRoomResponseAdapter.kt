/*
 * Parses and writes the chat-room query result: Data holds one chat that may be null. Chat pairs
 * the object's __typename with a ChatFragment read from the same object. Chat reads in two passes,
 * first its own field and then the whole object again through ChatFragmentAdapter, which is why
 * Data always reaches it through obj(true).
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetChatRoomQuery
import com.valvorix.core.core_network.fragment.ChatFragmentAdapter

object GetChatRoomResponseAdapter {
    object Data : Adapter<GetChatRoomQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("chat")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatRoomQuery.Data {
            var _chat: GetChatRoomQuery.Chat? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the chat object so that Chat.fromJson can rewind it. A
                    // JSON null gives a null chat without calling Chat at all.
                    0 -> _chat = Chat.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetChatRoomQuery.Data(
                chat = _chat,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatRoomQuery.Data) {
            writer.name("chat")
            Chat.obj(true).nullable().toJson(writer, customScalarAdapters, value.chat)
        }
    }

    object Chat : Adapter<GetChatRoomQuery.Chat> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatRoomQuery.Chat {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This goes back to the start of the buffered chat object so the fragment adapter
            // reads every field, __typename included.
            reader.rewind()
            val _chatFragment = ChatFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GetChatRoomQuery.Chat(
                __typename = ___typename ?: missingField(reader, "__typename"),
                chatFragment = _chatFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatRoomQuery.Chat) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the same object after __typename. Opening and closing
            // that object is left to the obj wrapper.
            ChatFragmentAdapter.toJson(writer, customScalarAdapters, value.chatFragment)
        }
    }
}
