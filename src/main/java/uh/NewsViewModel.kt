/*
 * Turns a NewsEntity from NewsApi into the screen's NewsModel, fetching the article's comments
 * along the way, and posts it to newsData. Votes post their PollResponse to pollVote. Both go
 * through the shared load helper, which is handed its target. mapPollResult turns a vote's answer
 * into the form that PollState.update takes.
 */
package uh

import an.AdBlockSize
import an.UserReaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bm.AdBlock
import bm.BlockBody
import bm.BlockElement
import bm.ImageBlock
import bm.LinkedImageBlock
import bm.ListBlock
import bm.ParagraphBlock
import bm.PollBlock
import bm.SubtitleBlock
import bm.YoutubeBlock
import etalon.sports.ru.Resource
import etalon.sports.ru.load
import etalon.sports.ru.comment.api.CommentApi
import etalon.sports.ru.comment.model.toModel
import etalon.sports.ru.content.model.PhotoModel
import etalon.sports.ru.news.api.NewsApi
import etalon.sports.ru.news.api.PollResponse
import etalon.valvorix.com.db_module.entity.content.NewsEntity
import model.PollItem
import zd.AdContentBlock
import zd.ContentBlock
import zd.ImageContentBlock
import zd.NewsModel
import zd.PollModel
import zd.PollResult
import zd.PollState
import zd.TextContentBlock

/** The article with its comments, and the answers to the user's poll votes. */
class NewsViewModel(private val api: NewsApi, private val commentApi: CommentApi) : ViewModel() {
    /**
     * Typed as LiveData so outside code only observes these; load is handed the same objects.
     */
    val newsData: LiveData<Resource<NewsModel>> = MutableLiveData()
    val pollVote: LiveData<Resource<PollResponse>> = MutableLiveData()

    fun loadNews(id: String) = load(newsData) { map(api.getNews(id)) }

    fun loadDetails(id: String) = loadNews(id)

    fun vote(newsId: String, pollId: String, optionId: String) =
        load(pollVote) { api.vote(newsId, pollId, mapOf("option" to optionId)) }

    /**
     * response.option becomes the voted option id of the result.
     */
    fun mapPollResult(response: PollResponse) =
        PollResult(response.option, response.options.map { PollItem(it.id, it.text, it.votes) })

    /**
     * Missing photo sizes become 0, a non-empty source marks the article as having one, isHot and
     * isExclusive are always false, and an empty author becomes null. The reaction is matched by
     * name ignoring case, so a null or unmatched value gives NONE. The comments are fetched here,
     * so a failure there propagates out of map.
     */
    private suspend fun map(news: NewsEntity) = NewsModel(
        news.id, news.title, news.published, news.url,
        news.photoUrl?.let { PhotoModel(it, news.photoWidth ?: 0, news.photoHeight ?: 0) },
        news.source.isNotEmpty(), news.source, false, false, news.ugcType, news.likesCount,
        UserReaction.values().firstOrNull { it.name.equals(news.userReaction, true) } ?: UserReaction.NONE,
        news.commentsCount, blocks(news.structuredDescription), blocks(news.structuredBody), news.tags,
        news.author.ifEmpty { null }, commentApi.getComments("news", news.id).map { it.toModel() }, news.profile?.id
    )

    /**
     * Null bodies are dropped; unknown kinds keep only a non-empty raw text, otherwise mapNotNull
     * drops them. A list with items a and b becomes one text block of two bullet lines. An ad is
     * LARGE only when its size is exactly large; any other value, null included, gives SMALL. Poll
     * options go into a mutable list because PollState.update replaces them in place.
     */
    private fun blocks(bodies: List<BlockBody?>): List<ContentBlock> = bodies.filterNotNull().mapNotNull { body ->
        when (val block = body.block) {
            is ParagraphBlock -> TextContentBlock(text(block.elements.orEmpty()))
            is SubtitleBlock -> TextContentBlock(block.text.orEmpty(), true)
            is ListBlock -> TextContentBlock(block.items.orEmpty().joinToString("\n") { "• " + text(it) })
            is ImageBlock -> ImageContentBlock(block.url.orEmpty(), block.caption)
            is LinkedImageBlock -> ImageContentBlock(block.url.orEmpty(), null, block.link)
            is YoutubeBlock -> block
            is AdBlock -> AdContentBlock(if (block.size == "large") AdBlockSize.LARGE else AdBlockSize.SMALL)
            is PollBlock -> PollModel(
                block.id.orEmpty(), block.title.orEmpty(),
                PollState(block.options.orEmpty().map { PollItem(it.id, it.text, it.votes) }.toMutableList())
            )
            else -> body.raw?.takeIf { it.isNotEmpty() }?.let { TextContentBlock(it) }
        }
    }

    /**
     * Joins the elements' raw texts with no separator; a null raw adds nothing.
     */
    private fun text(elements: List<BlockElement>) = elements.joinToString("") { it.raw.orEmpty() }
}
