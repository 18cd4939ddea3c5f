/*
 * Converts a ContentItemFragment into a News item by copying its fields, with the publish stamp
 * turned from seconds into milliseconds.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.news.News
import com.valvorix.core.core_network.fragment.ContentItemFragment

class NewsMapper(
    private val tagsMapper: TagsMapper,
    private val usersMapper: UsersMapper,
    private val structuredBodyMapper: StructuredBodyMapper,
) {
    /**
     * publishedAtStamp times 1000L works in Long, so 1,700,000,000 gives 1,700,000,000,000; author
     * is read without a null check.
     */
    fun map(news: ContentItemFragment): News = News(
        id = news.id,
        title = news.title,
        text = news.text,
        imageUrl = news.image,
        publishedAt = news.publishedAtStamp * 1000L,
        authorId = news.author.id,
        authorName = news.author.name,
        authorAvatar = news.author.avatar,
        commentsCount = news.commentsCount,
    )
}
