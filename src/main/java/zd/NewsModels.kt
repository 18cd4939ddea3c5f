/*
 * Models for the news screen: NewsModel holds an article split into content blocks, each of them
 * text, an image, an ad or a poll. A poll's PollState is updated in place from a PollResult, so
 * every view that holds the same state object sees the new counts and the vote.
 */
package zd

import an.AdBlockSize
import an.UserReaction
import bm.Tag
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.model.PhotoModel
import model.PollItem
import ul.CustomAd

/** An article as the screen shows it: its blocks, tags and comments. */
class NewsModel(
    val id: String,
    val title: String,
    val date: Long,
    val url: String,
    val photo: PhotoModel?,
    val hasSource: Boolean,
    val sourceTitle: String?,
    val isHot: Boolean,
    val isExclusive: Boolean,
    val label: String?,
    val rating: Int,
    val userReaction: UserReaction,
    val commentsCount: Int,
    val leadBlocks: List<ContentBlock>,
    val blocks: List<ContentBlock>,
    val tags: List<Tag>,
    val author: String?,
    val comments: List<CommentModel>,
    val authorId: String?
) {
    /**
     * These are not constructor parameters; they start null and are set later by whoever holds the
     * model.
     */
    var contentAd: CustomAd? = null
    var commentsAd: CustomAd? = null
}

/** A block of an article's text. */
interface ContentBlock

data class TextContentBlock(val text: String, val isSubtitle: Boolean = false, val link: String? = null) : ContentBlock

data class ImageContentBlock(val url: String, val caption: String?, val link: String? = null) : ContentBlock

data class AdContentBlock(val size: AdBlockSize) : ContentBlock

/** A poll among the blocks; [state] holds its options and the user's vote. */
data class PollModel(val id: String, val title: String, val state: PollState?) : ContentBlock

/**
 * PollState is not a data class, so PollModels compare their states by identity.
 */
class PollState(val items: MutableList<PollItem>, var votedId: String? = null) {
    fun update(result: PollResult) {
        // Clears and refills the same list, so every reference to items sees the result's options.
        items.clear()
        items.addAll(result.items)
        votedId = result.optionId
    }
}

data class PollResult(val optionId: String, val items: List<PollItem>)

/** A tag's link that opens inside the app. */
data class InternalTagLink(val id: String, val isInternal: Boolean)

/** The author's question to the readers below the article. */
data class AuthorAskItem(val author: String, val news: NewsModel, val user: Any?)
