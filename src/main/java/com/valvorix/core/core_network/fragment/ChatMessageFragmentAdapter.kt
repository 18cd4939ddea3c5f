/*
 * Converts a ChatMessageFragment to and from JSON, with a nested Author adapter for the author
 * object. The outer fromJson collects the seven known keys into nullable locals and constructs the
 * message only after the object is read, so key order in the input does not matter. The author
 * value goes through obj() to open and close its object and through nullable() to accept JSON
 * null, which is how a message without an author is represented. toJson writes the keys in
 * RESPONSE_NAMES order and handles author the same way.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ChatMessageFragmentAdapter : Adapter<ChatMessageFragment> {
    /**
     * Positions in this list match the when branches in fromJson, so adding a key means adding a
     * branch with the same index.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "chatId", "author", "text", "createdAtStamp", "isDeleted", "isSystem")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessageFragment {
        var _id: String? = null
        var _chatId: String? = null
        var _author: ChatMessageFragment.Author? = null
        var _text: String? = null
        var _createdAtStamp: Int? = null
        var _isDeleted: Boolean? = null
        var _isSystem: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _chatId = StringAdapter.fromJson(reader, customScalarAdapters)
                // JSON null and an absent author key both leave _author null, and the two cases
                // cannot be told apart after parsing.
                2 -> _author = Author.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _createdAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> _isDeleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> _isSystem = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A required key that is absent throws through missingField, so a message lacking
        // createdAtStamp fails even when every other key is present. author and text simply stay
        // null when absent.
        return ChatMessageFragment(
            id = _id ?: missingField(reader, "id"),
            chatId = _chatId ?: missingField(reader, "chatId"),
            author = _author,
            text = _text,
            createdAtStamp = _createdAtStamp ?: missingField(reader, "createdAtStamp"),
            isDeleted = _isDeleted ?: missingField(reader, "isDeleted"),
            isSystem = _isSystem ?: missingField(reader, "isSystem"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessageFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("chatId")
        StringAdapter.toJson(writer, customScalarAdapters, value.chatId)
        writer.name("author")
        // nullable() writes JSON null for a null author; otherwise obj() writes id, name and
        // avatar inside a nested object.
        Author.obj().nullable().toJson(writer, customScalarAdapters, value.author)
        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("createdAtStamp")
        IntAdapter.toJson(writer, customScalarAdapters, value.createdAtStamp)
        writer.name("isDeleted")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDeleted)
        writer.name("isSystem")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isSystem)
    }

    object Author : Adapter<ChatMessageFragment.Author> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "avatar")

        /**
         * Reads the author object's keys after obj() has opened it. id and name are required,
         * while avatar may be null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessageFragment.Author {
            var _id: String? = null
            var _name: String? = null
            var _avatar: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ChatMessageFragment.Author(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
                avatar = _avatar,
            )
        }

        /**
         * Writes id, name and avatar in that order into the object that obj() opened.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessageFragment.Author) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("avatar")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
        }
    }
}
