/*
 * Describes the GraphQL search for tags by a text and the classes its answer is parsed into.
 * Data.search is nullable and holds a list of Tag rows. Apollo writes the single query variable
 * with serializeVariables, sends document() or id(), and parses the reply through adapter().
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.SearchQueryAdapter
import com.valvorix.core.core_network.adapter.SearchResponseAdapter

/**
 * Apollo query for the tags (teams, tournaments, players) whose names hold a text.
 */
class SearchQuery(
    val query: String,
) : Query<SearchQuery.Data> {
    override fun adapter(): Adapter<Data> = SearchResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        SearchQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "Search"

    override fun id(): String = "5d1f0c1c2f0e3b4a9e8d7c6b5a4f3e2d1c0b9a8f7e6d5c4b3a291807f6e5d4c3"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    data class Data(
        val search: Search?,
    ) : Query.Data

    /**
     * search itself may be null. When it is present, tags is a non-null list that can still be
     * empty.
     */
    data class Search(
        val tags: List<Tag>,
    )

    /**
     * Each row carries both id and tagId, which are separate fields in the reply. category is
     * plain text rather than an enum, so callers map its values themselves.
     */
    data class Tag(
        val id: String,
        val tagId: String,
        val name: String,
        val logo: String?,
        val category: String,
    )

    companion object QueryDocument {
        /**
         * The query variable is required (String!). An empty text is still sent, and what it
         * matches is up to the server.
         */
        fun getQuery(): String = "query Search(\$query: String!) { search(query: \$query) { tags { id tagId name logo category } } }"
    }
}
