/*
 * Parses and writes the chats query result: a required list of chats. Each chat is made of its
 * __typename plus a ChatFragment read from the same JSON object. Each chat is buffered by
 * obj(true) so Chat can read its own field, rewind, and hand the whole object to
 * ChatFragmentAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetChatsQuery
import com.valvorix.core.core_network.fragment.ChatFragmentAdapter

object GetChatsResponseAdapter {
    object Data : Adapter<GetChatsQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("chats")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatsQuery.Data {
            var _chats: List<GetChatsQuery.Chat>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // chats has no nullable wrapper, so a JSON null is not accepted here. An
                    // absent key leaves _chats null, and missingField throws below. An empty array
                    // gives an empty list.
                    0 -> _chats = Chat.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetChatsQuery.Data(
                chats = _chats ?: missingField(reader, "chats"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatsQuery.Data) {
            writer.name("chats")
            Chat.obj(true).list().toJson(writer, customScalarAdapters, value.chats)
        }
    }

    object Chat : Adapter<GetChatsQuery.Chat> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatsQuery.Chat {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinding relies on the buffered reader that Data's obj(true) provides. The fragment
            // then reads every field of the chat again from the start.
            reader.rewind()
            val _chatFragment = ChatFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GetChatsQuery.Chat(
                __typename = ___typename ?: missingField(reader, "__typename"),
                chatFragment = _chatFragment,
            )
        }

        /**
         * __typename is written first, then the fragment's fields, all in the one object that the
         * obj wrapper opened.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatsQuery.Chat) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ChatFragmentAdapter.toJson(writer, customScalarAdapters, value.chatFragment)
        }
    }
}
