/*
 * Holds everything a blog post screen binds, from the author and status to the lead and body
 * blocks and the first comments. Only customAd can change after construction.
 */
package etalon.sports.ru.content.model

import an.UserReaction
import bm.Tag
import etalon.sports.ru.comment.model.CommentModel
import models.PublishStatus
import ul.CustomAd
import zd.ContentBlock

/** A user's blog post as the screen shows it: its blocks, tags and comments. */
class BlogPostContentModel(
    val id: String,
    val author: BlogAuthorModel,
    val status: PublishStatus,
    val publishedAt: Long,
    val photo: PhotoModel?,
    val title: String,
    val lead: List<ContentBlock>,
    val blocks: List<ContentBlock>,
    val tags: List<Tag>,
    val userReaction: UserReaction,
    val url: String,
    val rating: Int,
    val commentsCount: Int,
    val comments: List<CommentModel>
) {
    /**
     * Null until a caller assigns it.
     */
    var customAd: CustomAd? = null
}

/**
 * Being a data class, two authors are equal when both id and name match.
 */
data class BlogAuthorModel(val id: String, val name: String)
