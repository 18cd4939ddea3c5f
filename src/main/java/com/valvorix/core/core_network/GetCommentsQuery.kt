/*
 * Fetches the comments on one piece of content through Apollo, identified by contentId together
 * with contentType. Each comment is read through CommentItemFragment, the same shape
 * EditCommentMutation returns. The caller can therefore swap an edited comment into the list
 * without further mapping.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetCommentsQueryAdapter
import com.valvorix.core.core_network.adapter.GetCommentsResponseAdapter
import com.valvorix.core.core_network.fragment.CommentItemFragment

/**
 * Apollo query for the comments of a news article or a post (contentType NEWS or POST), oldest first; null for unknown content.
 */
class GetCommentsQuery(
    val contentId: String,
    val contentType: String,
) : Query<GetCommentsQuery.Data> {
    override fun adapter(): Adapter<Data> = GetCommentsResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // contentType is a plain String, not a schema enum, so a value outside NEWS and POST is
        // only rejected by the server, not by this class.
        GetCommentsQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetComments"

    override fun id(): String = "74646696508cf26b4eb1b4c798ae20066ae2975b2528ae2bf2249f21ebcbec61"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    /**
     * comments is nullable, kept apart from an empty list: null stands for unknown content, while
     * an empty list means content without comments.
     */
    data class Data(
        val comments: List<CommentItemFragment>?,
    ) : Query.Data

    companion object QueryDocument {
        /**
         * CommentItemFragment is defined after the operation and read straight into the list, with
         * no wrapper class or __typename.
         */
        fun getQuery(): String = "query GetComments(\$contentId: ID!, \$contentType: String!) { comments(contentId: \$contentId, contentType: \$contentType) { ...CommentItemFragment } }  fragment CommentItemFragment on Comment { id text createdAtStamp canEdit author { id name avatar } }"
    }
}
