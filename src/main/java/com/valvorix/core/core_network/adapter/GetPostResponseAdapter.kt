/*
 * Reads and writes the GetPostQuery response, whose single field, post, is parsed as a
 * ContentItemFragment through ContentItemFragmentAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPostQuery
import com.valvorix.core.core_network.fragment.ContentItemFragment
import com.valvorix.core.core_network.fragment.ContentItemFragmentAdapter

object GetPostResponseAdapter {
    object Data : Adapter<GetPostQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("post")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostQuery.Data {
            var _post: ContentItemFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets a JSON null through as Kotlin null. Otherwise obj() opens
                    // the post object and hands its contents to the fragment adapter.
                    0 -> _post = ContentItemFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // post is never checked with missingField, so an absent key and a null post both give
            // a Data with post = null.
            return GetPostQuery.Data(
                post = _post,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostQuery.Data) {
            writer.name("post")
            ContentItemFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.post)
        }
    }
}
