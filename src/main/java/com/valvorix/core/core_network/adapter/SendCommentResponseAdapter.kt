/*
 * Converts the send-comment mutation's data object to SendCommentMutation.Data and back, handing
 * the single sendComment field to CommentItemFragmentAdapter inside braces.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SendCommentMutation
import com.valvorix.core.core_network.fragment.CommentItemFragment
import com.valvorix.core.core_network.fragment.CommentItemFragmentAdapter

object SendCommentResponseAdapter {
    object Data : Adapter<SendCommentMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("sendComment")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendCommentMutation.Data {
            var _sendComment: CommentItemFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The comment is optional: nullable() passes a JSON null through, and since
                    // nothing checks the variable afterwards, a response without the sendComment
                    // key also yields a null sendComment. Other keys are skipped.
                    0 -> _sendComment = CommentItemFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SendCommentMutation.Data(
                sendComment = _sendComment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendCommentMutation.Data) {
            writer.name("sendComment")
            // A null sendComment is written as JSON null rather than left out, so the key is
            // always present in the output.
            CommentItemFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sendComment)
        }
    }
}
