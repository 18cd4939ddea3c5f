/*
 * Parses and writes the chat-messages query result: an optional page holding a hasMore flag and a
 * list of items. Each item, and its optional quoted message, is read in two passes. Its own fields
 * are picked out first, then the buffered object is rewound and read again whole by
 * ChatMessageFragmentAdapter. Because of this, Item and Quoted must be reached through obj(true).
 * toJson mirrors the two passes by writing the own fields and then letting the fragment adapter
 * add its fields to the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetChatMessagesQuery
import com.valvorix.core.core_network.fragment.ChatMessageFragmentAdapter

object GetChatMessagesResponseAdapter {
    object Data : Adapter<GetChatMessagesQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("chatMessages")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatMessagesQuery.Data {
            var _chatMessages: GetChatMessagesQuery.ChatMessages? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // chatMessages may be null. The page object is read without buffering because
                    // ChatMessages never rewinds.
                    0 -> _chatMessages = ChatMessages.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetChatMessagesQuery.Data(
                chatMessages = _chatMessages,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatMessagesQuery.Data) {
            writer.name("chatMessages")
            ChatMessages.obj().nullable().toJson(writer, customScalarAdapters, value.chatMessages)
        }
    }

    object ChatMessages : Adapter<GetChatMessagesQuery.ChatMessages> {
        val RESPONSE_NAMES: List<String> = listOf("hasMore", "items")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatMessagesQuery.ChatMessages {
            var _hasMore: Boolean? = null
            var _items: List<GetChatMessagesQuery.Item>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _hasMore = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers every item so that Item.fromJson can rewind it. items is a
                    // list of non-null objects.
                    1 -> _items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both hasMore and items are required, and either one missing makes missingField
            // throw. An empty items array is accepted as an empty list.
            return GetChatMessagesQuery.ChatMessages(
                hasMore = _hasMore ?: missingField(reader, "hasMore"),
                items = _items ?: missingField(reader, "items"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatMessagesQuery.ChatMessages) {
            writer.name("hasMore")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasMore)
            writer.name("items")
            Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
        }
    }

    /**
     * Reads one message of the page by combining the item's own __typename and quoted fields with
     * a ChatMessageFragment parsed from the very same JSON object.
     */
    object Item : Adapter<GetChatMessagesQuery.Item> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "quoted")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatMessagesQuery.Item {
            var ___typename: String? = null
            var _quoted: GetChatMessagesQuery.Quoted? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // quoted is a nested message that may be null. It is buffered too, because
                    // Quoted.fromJson also rewinds.
                    1 -> _quoted = Quoted.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // rewind moves the buffered reader back to this item's first field, so
            // ChatMessageFragmentAdapter sees every field, including the ones just read. This is
            // only possible because of the buffering from obj(true).
            reader.rewind()
            val _chatMessageFragment = ChatMessageFragmentAdapter.fromJson(reader, customScalarAdapters)

            // The __typename check runs after the fragment parse, so a failure inside the fragment
            // is reported before a missing __typename.
            return GetChatMessagesQuery.Item(
                __typename = ___typename ?: missingField(reader, "__typename"),
                quoted = _quoted,
                chatMessageFragment = _chatMessageFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatMessagesQuery.Item) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("quoted")
            Quoted.obj(true).nullable().toJson(writer, customScalarAdapters, value.quoted)
            // There is no beginObject here: the surrounding obj(true) adapter opens and closes the
            // object, and the fragment adds its own fields after __typename and quoted.
            ChatMessageFragmentAdapter.toJson(writer, customScalarAdapters, value.chatMessageFragment)
        }
    }

    /**
     * Reads a quoted message in the same two passes as Item, but has no quoted field of its own,
     * so quoting goes only one level deep in this query.
     */
    object Quoted : Adapter<GetChatMessagesQuery.Quoted> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatMessagesQuery.Quoted {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This rewind works only because Item reads quoted through Quoted.obj(true).
            reader.rewind()
            val _chatMessageFragment = ChatMessageFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GetChatMessagesQuery.Quoted(
                __typename = ___typename ?: missingField(reader, "__typename"),
                chatMessageFragment = _chatMessageFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatMessagesQuery.Quoted) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ChatMessageFragmentAdapter.toJson(writer, customScalarAdapters, value.chatMessageFragment)
        }
    }
}
