/*
 * Reads and writes the data payload of the comment deletion mutation, whose single field,
 * deleteComment, is a required boolean.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.DeleteCommentMutation

object DeleteCommentResponseAdapter {
    object Data : Adapter<DeleteCommentMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("deleteComment")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCommentMutation.Data {
            var _deleteComment: Boolean? = null

            // Each pass reads one field whose name is in RESPONSE_NAMES and skips unknown fields.
            // The loop stops at the first result other than 0, which is the end of the object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _deleteComment = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent or null deleteComment makes missingField throw, so parsing never yields a
            // Data without a boolean.
            return DeleteCommentMutation.Data(
                deleteComment = _deleteComment ?: missingField(reader, "deleteComment"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCommentMutation.Data) {
            writer.name("deleteComment")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteComment)
        }
    }
}
