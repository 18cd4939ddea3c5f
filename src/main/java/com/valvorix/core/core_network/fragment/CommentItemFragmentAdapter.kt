/*
 * Reads and writes a CommentItemFragment, reusing the Author adapter nested in
 * ContentItemFragmentAdapter so comments and content items share one author shape. All five keys
 * are required. fromJson gathers them into nullable locals and throws through missingField for any
 * key that never appears. toJson writes them back in RESPONSE_NAMES order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object CommentItemFragmentAdapter : Adapter<CommentItemFragment> {
    val RESPONSE_NAMES: List<String> = listOf("id", "text", "createdAtStamp", "canEdit", "author")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentItemFragment {
        var _id: String? = null
        var _text: String? = null
        var _createdAtStamp: Int? = null
        var _canEdit: Boolean? = null
        var _author: ContentItemFragment.Author? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _createdAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> _canEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // obj() is used without nullable(), so a JSON null author is a read error, unlike
                // the nullable author of a chat message.
                4 -> _author = ContentItemFragmentAdapter.Author.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Example: a comment with every key except canEdit throws instead of defaulting canEdit to
        // false.
        return CommentItemFragment(
            id = _id ?: missingField(reader, "id"),
            text = _text ?: missingField(reader, "text"),
            createdAtStamp = _createdAtStamp ?: missingField(reader, "createdAtStamp"),
            canEdit = _canEdit ?: missingField(reader, "canEdit"),
            author = _author ?: missingField(reader, "author"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentItemFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("createdAtStamp")
        IntAdapter.toJson(writer, customScalarAdapters, value.createdAtStamp)
        writer.name("canEdit")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canEdit)
        writer.name("author")
        // Writes the author as a nested object containing id, name and avatar.
        ContentItemFragmentAdapter.Author.obj().toJson(writer, customScalarAdapters, value.author)
    }
}
