/*
 * Fetches a single news item by id and maps it straight onto the shared ContentItemFragment, with
 * no wrapper class in between. The caller passes id, serializeVariables() sends it, and adapter()
 * reads the reply's news field into Data.news.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetNewsQueryAdapter
import com.valvorix.core.core_network.adapter.GetNewsResponseAdapter
import com.valvorix.core.core_network.fragment.ContentItemFragment

/**
 * Apollo query for one news article; null for an unknown id.
 */
class GetNewsQuery(
    val id: String,
) : Query<GetNewsQuery.Data> {
    override fun adapter(): Adapter<Data> = GetNewsResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        GetNewsQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetNews"

    override fun id(): String = "07a42c87d4931f7ba811e9ceb99259836b17cca9462b7ce1ba21e85a1bdec6c3"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    /**
     * news holds the fragment's data type directly because the selection is nothing but a spread
     * of ContentItemFragment. It is null when the reply's news field is null.
     */
    data class Data(
        val news: ContentItemFragment?,
    ) : Query.Data

    companion object QueryDocument {
        /**
         * The same fragment definition is repeated in GetPostQuery and GetPostsQuery, which read
         * their replies into the same fragment class.
         */
        fun getQuery(): String = "query GetNews(\$id: ID!) { news(id: \$id) { ...ContentItemFragment } }  fragment ContentItemFragment on Content { id title text image publishedAtStamp commentsCount canEdit rating author { id name avatar } blog { id name } }"
    }
}
