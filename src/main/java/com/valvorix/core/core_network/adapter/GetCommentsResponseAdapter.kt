/*
 * Reads and writes the comments query result. Its one field, comments, is a list of
 * CommentItemFragment values that may itself be null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetCommentsQuery
import com.valvorix.core.core_network.fragment.CommentItemFragment
import com.valvorix.core.core_network.fragment.CommentItemFragmentAdapter

object GetCommentsResponseAdapter {
    object Data : Adapter<GetCommentsQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("comments")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommentsQuery.Data {
            var _comments: List<CommentItemFragment>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The adapter order matters: obj() reads each element object, list() reads the
                    // array of them, and nullable() lets the whole list be null. The elements
                    // themselves may not be null.
                    0 -> _comments = CommentItemFragmentAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // There is no missingField check, so an absent comments key and a JSON null both give
            // null, while an empty array gives an empty list.
            return GetCommentsQuery.Data(
                comments = _comments,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommentsQuery.Data) {
            writer.name("comments")
            CommentItemFragmentAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.comments)
        }
    }
}
