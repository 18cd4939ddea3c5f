/*
 * Serializes the GetPostsQuery variables, writing blogId and pageType only when each is
 * Optional.Present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetPostsQuery

object GetPostsQueryAdapter {
    object Variables {
        fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetPostsQuery,
            withDefaultValues: Boolean,
        ) {
            // An Absent value writes neither name nor value, so the key is left out entirely.
            // Optional.Present(null) instead writes "blogId": null.
            if (value.blogId is Optional.Present<*>) {
                writer.name("blogId")
                // The check above only establishes Optional.Present<*>; the String? argument type
                // is assumed, hence the suppression.
                @Suppress("UNCHECKED_CAST")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.blogId as Optional.Present<String?>)
            }
            if (value.pageType is Optional.Present<*>) {
                writer.name("pageType")
                @Suppress("UNCHECKED_CAST")
                StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.pageType as Optional.Present<String?>)
            }
        }
    }
}
