/*
 * Fetches one post by id and reads it into the shared ContentItemFragment. The id goes out through
 * serializeVariables(), and the reply's post field lands in Data.post without any per-query
 * wrapper class.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetPostQueryAdapter
import com.valvorix.core.core_network.adapter.GetPostResponseAdapter
import com.valvorix.core.core_network.fragment.ContentItemFragment

/**
 * Apollo query for one post; null for an unknown id.
 */
class GetPostQuery(
    val id: String,
) : Query<GetPostQuery.Data> {
    override fun adapter(): Adapter<Data> = GetPostResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        GetPostQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetPost"

    /**
     * Apollo can send this id instead of the document text when persisted queries are used; it
     * goes with the string from getQuery().
     */
    override fun id(): String = "f25c0b7743e9c786230e73327e252dd8d5f21d98b36d139a03d5295ec5fa545a"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    /**
     * post is the fragment type itself because the selection is only the spread. A null reply
     * field gives null here, and the caller has to handle it.
     */
    data class Data(
        val post: ContentItemFragment?,
    ) : Query.Data

    companion object QueryDocument {
        /**
         * Apart from the root field, post instead of news, this text matches GetNewsQuery's
         * document and carries the same fragment definition.
         */
        fun getQuery(): String = "query GetPost(\$id: ID!) { post(id: \$id) { ...ContentItemFragment } }  fragment ContentItemFragment on Content { id title text image publishedAtStamp commentsCount canEdit rating author { id name avatar } blog { id name } }"
    }
}
