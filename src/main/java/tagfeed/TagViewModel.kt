/*
 * Loads feed pages from FeedApi by direction and id, and posts each outcome as a Result. feed gets
 * the first page, nextPage each later page, and pollVotes the answers to votes. loadFeed stores
 * the direction that every later loadMore reuses; until it is called, pages load as TAG. Each load
 * posts LOADING at once, then EMPTY, SUCCESS or ERROR from its coroutine.
 */
package tagfeed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import etalon.sports.ru.content.model.NewsModel
import etalon.sports.ru.content.model.PhotoModel
import etalon.sports.ru.content.model.PollItem
import etalon.sports.ru.content.model.PollModel
import etalon.sports.ru.content.model.PollOption
import feedapi.FeedApi
import feedapi.FeedItem
import feedapi.FeedPoll
import kotlinx.coroutines.launch
import paging.PagingDirection
import reaction.ReactionPollState
import reaction.ReactionType
import resource.Result
import resource.ResultStatus

/** A tag's feed, page by page, and the votes in its polls. */
class TagViewModel(private val api: FeedApi) : ViewModel() {
    val feed = MutableLiveData<Result<List<FeedItem>>>()
    val nextPage = MutableLiveData<Result<List<FeedItem>>>()
    val pollVotes = MutableLiveData<Result<FeedPoll>>()
    private var direction = PagingDirection.TAG

    fun loadFeed(id: String, direction: PagingDirection) {
        this.direction = direction
        load(feed, id, null)
    }

    fun loadMore(id: String, cursor: String?) = load(nextPage, id, cursor)

    private fun load(target: MutableLiveData<Result<List<FeedItem>>>, id: String, cursor: String?) {
        target.value = Result(ResultStatus.LOADING)
        viewModelScope.launch {
            target.value = try {
                // The direction's name in lower case picks the feed, so PagingDirection.TAG is
                // sent as tag.
                val page = api.getFeed(direction.name.lowercase(), id, cursor)
                // An empty page posts EMPTY and drops its hasMore and cursor; only a non-empty
                // page passes them on for the next loadMore.
                if (page.items.isEmpty()) Result(ResultStatus.EMPTY)
                else Result(ResultStatus.SUCCESS, page.items, paging = ReactionPollState(page.hasMore, page.cursor))
            } catch (e: Exception) {
                Result(ResultStatus.ERROR, error = e)
            }
        }
    }

    fun vote(newsId: String, pollId: String, optionId: String) {
        // The article id comes back with the answer, so the observer can tell which article the
        // poll belongs to.
        val input = mapOf<Any, Any>("newsId" to newsId)
        viewModelScope.launch {
            pollVotes.value = try {
                Result(ResultStatus.SUCCESS, api.vote(pollId, mapOf("option" to optionId)), inputData = input)
            } catch (e: Exception) {
                Result(ResultStatus.ERROR, error = e, inputData = input)
            }
        }
    }

    fun mapItems(items: List<FeedItem>): List<Any> = items.map {
        // A present external value marks the item as having a source; a poll becomes a one-item
        // list, and no poll an empty one.
        NewsModel(
            it.id, it.title, it.text, it.photo?.let { url -> PhotoModel(url) }, it.external != null, it.external, it.url,
            it.comments, listOfNotNull(it.poll?.let { poll -> PollItem(mapPollVote(poll)) }), it.likes,
            if (it.liked) ReactionType.LIKE else ReactionType.NONE
        )
    }

    fun mapPollVote(poll: FeedPoll) = PollModel(poll.id, poll.question, poll.options.map { PollOption(it.id, it.name, it.votes) }, poll.voted)
}
