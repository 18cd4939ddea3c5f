/*
 * Reads and writes the data payload of the post deletion mutation, whose one field, deletePost, is
 * a required boolean.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.DeletePostMutation

object DeletePostResponseAdapter {
    object Data : Adapter<DeletePostMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("deletePost")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePostMutation.Data {
            var _deletePost: Boolean? = null

            // selectName yields 0 for deletePost and skips any field not in RESPONSE_NAMES. Every
            // other value ends the loop at the close of the object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _deletePost = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField throws when deletePost was absent or null, so a successful parse always
            // holds a boolean.
            return DeletePostMutation.Data(
                deletePost = _deletePost ?: missingField(reader, "deletePost"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeletePostMutation.Data) {
            writer.name("deletePost")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.deletePost)
        }
    }
}
