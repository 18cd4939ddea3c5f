/*
 * Converts a ContentItemFragment into a Post. Fields are copied, the stamp in seconds becomes
 * milliseconds, and the raw rating is wrapped in Post.Rating.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.core.core_network.fragment.ContentItemFragment

class PostsMapper(
    private val tagsMapper: TagsMapper,
    private val usersMapper: UsersMapper,
    private val commonMapper: CommonMapper,
    private val blogsMapper: BlogsMapper,
    private val structuredBodyMapper: StructuredBodyMapper,
    private val paginationMapper: PaginationMapper,
) {
    /**
     * When blog is absent, blogId and blogName are null, while author is read without a null
     * check; a stamp of 1,700,000,000 s gives 1,700,000,000,000 ms.
     */
    fun map(post: ContentItemFragment): Post = Post(
        id = post.id,
        title = post.title,
        text = post.text,
        imageUrl = post.image,
        publishedAt = post.publishedAtStamp * 1000L,
        authorId = post.author.id,
        authorName = post.author.name,
        authorAvatar = post.author.avatar,
        blogId = post.blog?.id,
        blogName = post.blog?.name,
        commentsCount = post.commentsCount,
        canEdit = post.canEdit,
        rating = Post.Rating(post.rating),
    )
}
