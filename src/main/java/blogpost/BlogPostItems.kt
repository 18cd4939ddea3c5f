/*
 * Row models for the top of a blog post: the header with date and status, and the title.
 */
package blogpost

import etalon.sports.ru.content.model.BlogAuthorModel
import models.PublishStatus

/** The post's date and status; its menu edits, deletes or reports the post. */
data class BlogPostHeaderModel(val id: String, val author: BlogAuthorModel, val status: PublishStatus, val publishedAt: Long)

data class BlogPostTitleModel(val title: String)
