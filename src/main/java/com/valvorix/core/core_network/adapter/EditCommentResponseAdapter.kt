/*
 * Reads and writes the result of the comment edit mutation. Its one field, editComment, holds the
 * edited comment as a CommentItemFragment, or null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.EditCommentMutation
import com.valvorix.core.core_network.fragment.CommentItemFragment
import com.valvorix.core.core_network.fragment.CommentItemFragmentAdapter

object EditCommentResponseAdapter {
    object Data : Adapter<EditCommentMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("editComment")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditCommentMutation.Data {
            var _editComment: CommentItemFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps the fragment adapter with the start and end of the JSON object.
                    // nullable() turns a JSON null into a null result instead of a failure.
                    0 -> _editComment = CommentItemFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // There is no missingField check here, so an absent editComment key also leaves the
            // field null, the same as an explicit null.
            return EditCommentMutation.Data(
                editComment = _editComment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditCommentMutation.Data) {
            writer.name("editComment")
            CommentItemFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.editComment)
        }
    }
}
