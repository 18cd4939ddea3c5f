/*
 * Fetches a list of posts, each read into the shared ContentItemFragment. blogId and pageType are
 * both Optional and default to Absent, so the query can be built with either, both or neither.
 * serializeVariables() forwards whatever is set, and adapter() reads the reply's posts array into
 * Data.posts.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetPostsQueryAdapter
import com.valvorix.core.core_network.adapter.GetPostsResponseAdapter
import com.valvorix.core.core_network.fragment.ContentItemFragment

/**
 * Apollo query for user posts, newest first: those of one blog when blogId is given, else all of the page type.
 */
class GetPostsQuery(
    val blogId: Optional<String?> = Optional.Absent,
    val pageType: Optional<String?> = Optional.Absent,
) : Query<GetPostsQuery.Data> {
    override fun adapter(): Adapter<Data> = GetPostsResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        GetPostsQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetPosts"

    override fun id(): String = "31a6c589988fb08d72c81a5313339f602080fc3491a635de3d4625d765478d63"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    /**
     * posts is non-null, so an empty reply gives an empty list and callers need no null check.
     * Items keep the order the reply lists them in.
     */
    data class Data(
        val posts: List<ContentItemFragment>,
    ) : Query.Data

    companion object QueryDocument {
        /**
         * Both variables are nullable in the document, matching the Optional properties. No paging
         * argument is sent, so the whole list comes in one reply.
         */
        fun getQuery(): String = "query GetPosts(\$blogId: ID, \$pageType: String) { posts(blogId: \$blogId, pageType: \$pageType) { ...ContentItemFragment } }  fragment ContentItemFragment on Content { id title text image publishedAtStamp commentsCount canEdit rating author { id name avatar } blog { id name } }"
    }
}
