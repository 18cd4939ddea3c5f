/*
 * Writes the send-comment variables as three JSON strings in the order contentId, contentType,
 * text, into an object the caller opened. Every entry is written on every call, so
 * withDefaultValues does not change the output, and the three values go out as held in the
 * mutation.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.SendCommentMutation

object SendCommentMutationAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SendCommentMutation,
            withDefaultValues: Boolean,
        ) {
            writer.name("contentId")
            StringAdapter.toJson(writer, customScalarAdapters, value.contentId)
            writer.name("contentType")
            StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
            writer.name("text")
            StringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }
}
