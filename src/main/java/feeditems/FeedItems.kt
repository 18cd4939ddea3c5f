/*
 * Declares the rows of a content feed: news items and blog posts as ContentItems with their blocks
 * and changeable comment counts, the feed header and a reaction block.
 */
package feeditems

import etalon.sports.ru.content.ContentItem
import etalon.sports.ru.content.enums.ContentType
import etalon.sports.ru.content.model.PhotoModel
import reaction.Reaction

class NewsItem(
    override val id: String,
    override val time: Long,
    val title: String,
    val text: String,
    val photo: PhotoModel?,
    var commentsCount: Int,
    val blocks: List<Any>,
    val hasLabel: Boolean = false,
    val labelText: String? = null,
    val isTop: Boolean = false,
    val isImportant: Boolean = false,
    val labelColor: String? = null,
) : ContentItem {
    /**
     * Set after construction, and not part of any equality check, because these are plain classes.
     */
    var isBookmarked = false
}

class BlogPostItem(
    override val id: String,
    override val time: Long,
    val title: String,
    val text: String,
    val author: String,
    val authorId: String,
    var commentsCount: Int,
    val canEdit: Boolean,
    val blocks: List<Any>,
) : ContentItem

/** The head of the feed: the news and blogs tabs, with a badge that points new users to the blogs. */
class FeedHeaderItem(val isAfterMatch: Boolean, val type: ContentType) {
    var isBadgeVisible = false
        private set

    /**
     * The only way to change the badge flag from outside.
     */
    fun setBadgeVisible(isVisible: Boolean) {
        isBadgeVisible = isVisible
    }
}

class ReactionBlock(val reaction: Reaction?)
