/*
 * Fetches one page of the mixed news and post feed through Apollo. The first call leaves cursor
 * Absent. Each later call passes Optional.Present(feed.nextCursor) from the page before. Nothing
 * here carries tagId from one page to the next, so a filtered feed needs the same tagId passed
 * again with every cursor. Items are read through ContentItemFragment, which holds the text,
 * image, counts, rating, author and blog of each entry.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetFeedQueryAdapter
import com.valvorix.core.core_network.adapter.GetFeedResponseAdapter
import com.valvorix.core.core_network.fragment.ContentItemFragment

/**
 * Apollo query for a page of news and posts, newest first: the page after cursor (the first without
 * one), with only the posts of the tag's page when tagId is given.
 */
class GetFeedQuery(
    val tagId: Optional<String?> = Optional.Absent,
    val cursor: Optional<String?> = Optional.Absent,
) : Query<GetFeedQuery.Data> {
    override fun adapter(): Adapter<Data> = GetFeedResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Both variables are Optional and nullable in the document ($tagId: ID, $cursor: String).
        // Absent values need not be sent, which gives the unfiltered first page.
        GetFeedQueryAdapter.Variables.serializeVariables(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this,
            withDefaultValues = withDefaultValues
        )
    }

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "GetFeed"

    override fun id(): String = "16b71dae2a1e7eb241e3721727ad446f296f7a2f5235cd416217a3849629a545"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

    /**
     * feed itself is non-null, so every reply holds a page object, even when items is empty.
     */
    data class Data(
        val feed: Feed,
    ) : Query.Data

    /**
     * nextCursor is nullable, so a caller must handle a page that gives no cursor for a further
     * request.
     */
    data class Feed(
        val nextCursor: String?,
        val items: List<Item>,
    )

    /**
     * __typename is kept next to ContentItemFragment because the document selects it beside the
     * spread on each item.
     */
    data class Item(
        val __typename: String,
        val contentItemFragment: ContentItemFragment,
    )

    companion object QueryDocument {
        /**
         * ContentItemFragment is defined on Content after the operation, so news items and posts
         * share one field set.
         */
        fun getQuery(): String = "query GetFeed(\$tagId: ID, \$cursor: String) { feed(tagId: \$tagId, cursor: \$cursor) { nextCursor items { __typename ...ContentItemFragment } } }  fragment ContentItemFragment on Content { id title text image publishedAtStamp commentsCount canEdit rating author { id name avatar } blog { id name } }"
    }
}
