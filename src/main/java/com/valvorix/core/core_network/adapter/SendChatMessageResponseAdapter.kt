/*
 * Parses the send-chat-message response, whose required object carries a __typename plus the
 * fields of a chat message fragment. The object is read twice: once here for __typename, then
 * again from its start by ChatMessageFragmentAdapter, which is why the outer adapter buffers it.
 * Writing mirrors this by emitting __typename and then the fragment's fields inside one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SendChatMessageMutation
import com.valvorix.core.core_network.fragment.ChatMessageFragmentAdapter

object SendChatMessageResponseAdapter {
    object Data : Adapter<SendChatMessageMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("sendChatMessage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendChatMessageMutation.Data {
            var _sendChatMessage: SendChatMessageMutation.SendChatMessage? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole object before SendChatMessage.fromJson runs,
                    // which is what lets that method rewind the reader. A response without
                    // sendChatMessage ends in missingField below.
                    0 -> _sendChatMessage = SendChatMessage.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SendChatMessageMutation.Data(
                sendChatMessage = _sendChatMessage ?: missingField(reader, "sendChatMessage"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendChatMessageMutation.Data) {
            writer.name("sendChatMessage")
            SendChatMessage.obj(true).toJson(writer, customScalarAdapters, value.sendChatMessage)
        }
    }

    object SendChatMessage : Adapter<SendChatMessageMutation.SendChatMessage> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendChatMessageMutation.SendChatMessage {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinding goes back to the start of the buffered object, so the fragment adapter
            // sees every field, including the ones the loop above skipped as unknown.
            reader.rewind()
            val _chatMessageFragment = ChatMessageFragmentAdapter.fromJson(reader, customScalarAdapters)

            return SendChatMessageMutation.SendChatMessage(
                __typename = ___typename ?: missingField(reader, "__typename"),
                chatMessageFragment = _chatMessageFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendChatMessageMutation.SendChatMessage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go, after __typename, into the same object that obj(true)
            // opened in Data.toJson, with no braces of their own here.
            ChatMessageFragmentAdapter.toJson(writer, customScalarAdapters, value.chatMessageFragment)
        }
    }
}
