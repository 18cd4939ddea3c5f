/*
 * Converts the GetNewsQuery response, whose Data has one optional news field, to and from JSON.
 * The news object is parsed straight into the shared ContentItemFragment model by
 * ContentItemFragmentAdapter, with no query-specific wrapper type in between.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetNewsQuery
import com.valvorix.core.core_network.fragment.ContentItemFragment
import com.valvorix.core.core_network.fragment.ContentItemFragmentAdapter

object GetNewsResponseAdapter {
    object Data : Adapter<GetNewsQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("news")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNewsQuery.Data {
            var _news: ContentItemFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null or missing news field leaves Data.news null rather than throwing.
                    // obj() is unbuffered here because nothing rewinds the news object.
                    0 -> _news = ContentItemFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetNewsQuery.Data(
                news = _news,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNewsQuery.Data) {
            writer.name("news")
            ContentItemFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.news)
        }
    }
}
