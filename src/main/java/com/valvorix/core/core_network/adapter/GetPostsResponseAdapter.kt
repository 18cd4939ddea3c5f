/*
 * Parses the GetPostsQuery response into a list of ContentItemFragment and writes it back, with
 * each element handled by ContentItemFragmentAdapter inside its own object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPostsQuery
import com.valvorix.core.core_network.fragment.ContentItemFragment
import com.valvorix.core.core_network.fragment.ContentItemFragmentAdapter

object GetPostsResponseAdapter {
    object Data : Adapter<GetPostsQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("posts")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostsQuery.Data {
            var _posts: List<ContentItemFragment>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The list adapter has no nullable() wrapper, so posts is read directly as a
                    // JSON array, and each element goes through obj() into the fragment adapter.
                    0 -> _posts = ContentItemFragmentAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent posts key throws through missingField; an empty array is accepted and
            // gives an empty list.
            return GetPostsQuery.Data(
                posts = _posts ?: missingField(reader, "posts"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostsQuery.Data) {
            writer.name("posts")
            ContentItemFragmentAdapter.obj().list().toJson(writer, customScalarAdapters, value.posts)
        }
    }
}
