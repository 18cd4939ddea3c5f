/*
 * Groups a required Author and an optional Blog with the item's counters. CommentItemFragment also
 * reuses Author, so changing its fields changes the comment shape and both adapters that read it.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A news article or a post: blog is set only for a post in a blog; canEdit tells that the
 * signed-in user wrote it; rating is the sum of the users' votes on it.
 */
data class ContentItemFragment(
    val id: String,
    val title: String,
    val text: String,
    val image: String?,
    val publishedAtStamp: Int,
    val commentsCount: Int,
    val canEdit: Boolean,
    val rating: Int,
    val author: Author,
    val blog: Blog?,
) : Fragment.Data {
    data class Author(
        val id: String,
        val name: String,
        val avatar: String?,
    )

    data class Blog(
        val id: String,
        val name: String,
    )
}
