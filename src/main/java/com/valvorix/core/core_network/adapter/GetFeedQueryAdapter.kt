/*
 * Writes the two optional variables of the feed query, tagId and cursor, each only when it is
 * Optional.Present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetFeedQuery

object GetFeedQueryAdapter {
    object Variables {
        /**
         * The suppression covers the whole function because both casts below are unchecked. The
         * instance check only sees Optional.Present, not its type argument.
         */
        @Suppress("UNCHECKED_CAST")
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetFeedQuery,
            withDefaultValues: Boolean,
        ) {
            if (value.tagId is Optional.Present<*>) {
                writer.name("tagId")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.tagId as Optional.Present<String?>)
            }
            // An Absent cursor means no cursor key is sent at all, while Present(null) sends
            // "cursor": null.
            if (value.cursor is Optional.Present<*>) {
                writer.name("cursor")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.cursor as Optional.Present<String?>)
            }
        }
    }
}
